package app.nearby.connection;

/** When a connection request fails, drops the "connection" listener of that endpoint. */
public final class e0 implements c.e.b.a.m.d_2 {
    private final NearbyConnectionsClient client;
    private final String endpointId;

    public e0(NearbyConnectionsClient client, String endpointId) {
        this.client = client;
        this.endpointId = endpointId;
    }

    @Override
    public final void c(Exception e) {
        NearbyConnectionsClient.removeListener(client, endpointId);
    }
}
