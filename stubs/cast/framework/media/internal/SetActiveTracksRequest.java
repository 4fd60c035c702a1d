// Stand-in for Cast's set-active-tracks media request (not served).
package cast.framework.media.internal;

import app.cast.common.api.ApiClient;
import play.services.client.core.cast.framework.media.MediaClient;

public final class SetActiveTracksRequest {
    public final long[] trackIds;

    public SetActiveTracksRequest(MediaClient client, ApiClient apiClient, long[] trackIds) {
        this.trackIds = trackIds;
    }
}
