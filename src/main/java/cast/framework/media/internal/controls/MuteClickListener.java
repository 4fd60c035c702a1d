/*
 * Flips the mute state of the current cast session when its view is clicked. The session is looked
 * up through the shared cast context on every click instead of being held. Nothing happens when
 * there is no connected session.
 */
package cast.framework.media.internal.controls;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import play.services.client.core.internal.cast.LogHelper;

import java.io.IOException;

public final class MuteClickListener implements View.OnClickListener {
    public final MediaControls controller;

    public MuteClickListener(MediaControls mediaControls) {
        this.controller = mediaControls;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MediaControls mediaControls = this.controller;
        // Fails fast when the clicked view is not an ImageView.
        ImageView imageView = (ImageView) view;
        CastSession currentSession = CastContext.getSharedInstance(mediaControls.context.getApplicationContext()).getSessionManager().getCurrentCastSession();
        if (currentSession != null && currentSession.isConnected()) {
            try {
                currentSession.setMute(!currentSession.isMute());
            } catch (IOException | IllegalArgumentException e) {
                LogHelper logger = MediaControls.logger;
                Log.e(logger.tag, logger.format("Unable to call CastSession.setMute(boolean).", new Object[]{e}));
            }
        }
    }
}
