package app.nearby.connection;

import com.google.android.gms.tasks.OnFailureListener;

/** When a connection request fails, drops the "connection" listener of that endpoint. */
public final class e0 implements OnFailureListener {
    private final NearbyConnectionsClient client;
    private final String endpointId;

    public e0(NearbyConnectionsClient client, String endpointId) {
        this.client = client;
        this.endpointId = endpointId;
    }

    @Override
    public final void onFailure(Exception e) {
        NearbyConnectionsClient.removeListener(client, endpointId);
    }
}
