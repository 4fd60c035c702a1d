// Stand-in for Cast's CastSession as the decompiled Cast internals name it (not served); c.e.b.a.d.m.d_2 is it.
package app.cast.framework.ipc;

import java.io.IOException;

import app.cast.common.api.ApiClient;
import play.services.client.core.cast.framework.media.MediaClient;

public abstract class CastDeviceController extends c.e.b.a.d.m.o {
    /** No Google API client: the Cast device API lives in Google Play services. */
    public ApiClient apiClient;
    public Object castApi;
    public MediaClient remoteMediaClient;
    public boolean mute;
    public int disconnectReason;

    public boolean isConnected() {
        return a();
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) throws IOException {
        this.mute = mute;
    }

    public MediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }

    /** The device connection failed or dropped with this reason. */
    public static void updateState(CastDeviceController session, int reason) {
        session.disconnectReason = reason;
        session.connected = false;
    }

    public static class ConnectionController extends ConnectionControllerStub {
        public final CastDeviceController this$0;

        public ConnectionController(CastDeviceController session) {
            this.this$0 = session;
        }
    }

    /** Result callback of a join/launch call, named by the call. */
    public class OperationCallback {
        public final String operation;

        public OperationCallback(String operation) {
            this.operation = operation;
        }
    }
}
