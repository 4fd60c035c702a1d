// Stand-in for Cast's stop-application call (not served; it runs in Google Play services).
package app.cast.framework;

import app.cast.common.api.ApiClient;

public class StopSessionTask {
    public final String sessionId;
    public Object resultCallback;

    public StopSessionTask(ApiClient client, String sessionId) {
        this.sessionId = sessionId;
    }

    public void setResultCallback(Object callback) {
        this.resultCallback = callback;
    }
}
