package app.nearby.connection;

import com.google.android.gms.tasks.OnFailureListener;

/** When a connection request fails, drops the "connection" listener of that endpoint. */
public final class ConnectionRequestFailureListener implements OnFailureListener {
    private final NearbyConnectionsClient client;
    private final String endpointId;

    public ConnectionRequestFailureListener(NearbyConnectionsClient client, String endpointId) {
        this.client = client;
        this.endpointId = endpointId;
    }

    @Override
    public final void onFailure(Exception e) {
        NearbyConnectionsClient.removeListener(client, endpointId);
    }
}
