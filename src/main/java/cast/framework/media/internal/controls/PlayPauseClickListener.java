/*
 * Toggles playback on the remote player when its view is clicked, and does nothing unless the
 * controls currently have a connected media client.
 */
package cast.framework.media.internal.controls;

import android.view.View;
import android.widget.ImageView;

import play.services.client.core.cast.framework.media.MediaClient;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final MediaControls controller;

    public PlayPauseClickListener(MediaControls mediaControls) {
        this.controller = mediaControls;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MediaControls mediaControls = this.controller;
        // Fails fast when the clicked view is not an ImageView.
        ImageView imageView = (ImageView) view;
        MediaClient remoteClient = mediaControls.getRemoteClient();
        if (remoteClient != null && remoteClient.isConnected()) {
            // The client's toggle decides between play and pause, so this listener keeps no
            // playback state of its own.
            remoteClient.togglePlayback();
        }
    }
}
