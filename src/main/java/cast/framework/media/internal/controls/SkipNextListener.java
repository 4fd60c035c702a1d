/*
 * Moves the remote player's queue to the next item when its view is clicked, but only when the
 * controls have a connected media client.
 */
package cast.framework.media.internal.controls;

import android.view.View;

import play.services.client.core.cast.framework.media.MediaClient;

public final class SkipNextListener implements View.OnClickListener {
    public final MediaControls controller;

    public SkipNextListener(MediaControls mediaControls) {
        this.controller = mediaControls;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MediaControls mediaControls = this.controller;
        MediaClient remoteClient = mediaControls.getRemoteClient();
        if (remoteClient != null && remoteClient.isConnected()) {
            remoteClient.queueNext(null);
        }
    }
}
