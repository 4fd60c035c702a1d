package app.nearby.connection;

import com.google.android.gms.common.api.internal.TaskApiCall;

/** Runs one of the client's operations on the service client; its result completes the task. */
public final class StartDiscoveryTask extends TaskApiCall<ConnectionsServiceClient, Void> {
    private final ClientOperation operation;

    public StartDiscoveryTask(NearbyConnectionsClient client, ClientOperation operation) {
        this.operation = operation;
    }

    @Override
    public final void doExecute(ConnectionsServiceClient connectionsServiceClient, c.e.b.a.m.h_2<Void> source) {
        this.operation.execute(connectionsServiceClient, new c.e.b.a.i.l.k0<>(source));
    }
}
