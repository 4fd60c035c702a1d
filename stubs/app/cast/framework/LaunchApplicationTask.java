// Stand-in for Cast's launch-application call (not served; it runs in Google Play services).
package app.cast.framework;

import app.cast.common.api.ApiClient;

public class LaunchApplicationTask extends StopSessionTask {
    public final ApplicationParams params;

    public LaunchApplicationTask(ApiClient client, String appId, ApplicationParams params) {
        super(client, null);
        this.params = params;
    }
}
