/*
 * Base for controls that follow the cast session. Connecting stores the session's media client, or
 * null for a null session, and ending the session clears it; the start and stop hooks do nothing
 * here.
 */
package cast.framework.media.internal.controls;

import com.google.android.gms.cast.framework.CastSession;

import play.services.client.core.cast.framework.media.MediaClient;

public class SessionAwareControl {
    public MediaClient remoteClient;

    public void onStart() {
    }

    public void onStop() {
    }

    public void onSessionConnected(CastSession castSession) {
        this.remoteClient = castSession != null ? castSession.getRemoteMediaClient() : null;
    }

    public void onSessionEnded() {
        this.remoteClient = null;
    }
}
