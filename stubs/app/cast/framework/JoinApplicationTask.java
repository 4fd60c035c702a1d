// Stand-in for Cast's join-application call (not served; it runs in Google Play services).
package app.cast.framework;

import app.cast.common.api.ApiClient;

public class JoinApplicationTask extends StopSessionTask {
    public final String appId;

    public JoinApplicationTask(ApiClient client, String appId, String sessionId) {
        super(client, sessionId);
        this.appId = appId;
    }
}
