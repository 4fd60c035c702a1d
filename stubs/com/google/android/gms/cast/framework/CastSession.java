// Stand-in for Cast's CastSession (not served): while connected it keeps each message sent, with its namespace.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.cast.common.api.ApiClient;
import app.cast.framework.ipc.ConnectionControllerStub;
import play.services.client.core.cast.framework.media.MediaClient;

public class CastSession extends Session {
    public final String sessionId;
    public final CastOptions options;
    /** Messages sent while connected: {namespace, message}. */
    public final List<String[]> sent = new ArrayList<>();
    /** No Google API client: the Cast device API lives in Google Play services. */
    public ApiClient apiClient;
    public Object castApi;
    public MediaClient remoteMediaClient;
    public boolean mute;
    public int disconnectReason;

    public CastSession(Context context, String category, String sessionId, CastOptions options, Object castApi,
                       c.e.b.a.i.f.a2 factory, c.e.b.a.i.f.j router) {
        this.sessionId = sessionId;
        this.options = options;
        this.castApi = castApi;
    }

    /** Without a connection nothing is sent. */
    public void sendMessage(String namespace, String message) {
        if (isConnected()) {
            sent.add(new String[]{namespace, message});
        }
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
    public static void updateState(CastSession session, int reason) {
        session.disconnectReason = reason;
        session.connected = false;
    }

    public static class ConnectionController extends ConnectionControllerStub {
        public final CastSession this$0;

        public ConnectionController(CastSession session) {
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
