/*
 * Seeks the connected remote player forward by a fixed step when its view is clicked. For live
 * content the target is capped at the start plus the duration reported by the position helper;
 * otherwise the step is simply added to the current position.
 */
package cast.framework.media.internal.controls;

import android.view.View;

import play.services.client.core.internal.cast.PositionHelper;

import play.services.client.core.cast.framework.media.MediaClient;

public final class ForwardClickListener implements View.OnClickListener {
    public final MediaControls controller;
    public final long stepMillis;

    public ForwardClickListener(MediaControls mediaControls, long j) {
        this.controller = mediaControls;
        this.stepMillis = j;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long j;
        MediaControls mediaControls = this.controller;
        long j2 = this.stepMillis;
        MediaClient remoteClient = mediaControls.getRemoteClient();
        if (remoteClient != null && remoteClient.isConnected()) {
            if (mediaControls.positionHelper.isLive()) {
                long position = remoteClient.getPosition();
                PositionHelper positionHelper = mediaControls.positionHelper;
                long start = positionHelper.getStart();
                // Example: position 50000, step 30000, start 10000 and duration 60000 give
                // min(80000, 70000) = 70000.
                j = Math.min(position + j2, positionHelper.getDuration() + start);
            } else {
                j = remoteClient.getPosition() + j2;
            }
            remoteClient.seek(j);
        }
    }
}
