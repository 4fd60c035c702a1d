/*
 * Opens the track chooser dialog when its view is clicked. This happens only when there is a
 * connected media client and the controls' context is a FragmentActivity, because the dialog is
 * shown through that activity's support fragment manager.
 */
package cast.framework.media.internal.controls;

import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import play.services.client.core.cast.framework.media.MediaClient;
import cast.framework.media.internal.TracksController;

public final class TracksDialogClickListener implements View.OnClickListener {
    public final MediaControls controller;

    public TracksDialogClickListener(MediaControls mediaControls) {
        this.controller = mediaControls;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MediaControls mediaControls = this.controller;
        MediaClient remoteClient = mediaControls.getRemoteClient();
        if (remoteClient != null && remoteClient.isConnected() && (mediaControls.context instanceof FragmentActivity)) {
            // A new controller is created on every click, so no state carries over from an earlier
            // chooser.
            TracksController tracksController = new TracksController();
            FragmentActivity fragmentActivity = (FragmentActivity) mediaControls.context;
            // Any dialog already shown under this tag is removed in the same transaction, so a
            // repeated click replaces the earlier chooser instead of stacking a second one.
            Fragment findFragmentByTag = fragmentActivity.getSupportFragmentManager().findFragmentByTag("TRACKS_CHOOSER_DIALOG_TAG");
            FragmentTransaction beginTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
            if (findFragmentByTag != null) {
                beginTransaction.remove(findFragmentByTag);
            }
            tracksController.show(beginTransaction, "TRACKS_CHOOSER_DIALOG_TAG");
        }
    }
}
