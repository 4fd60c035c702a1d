package app.nearby.connection;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Runs one of the client's operations on the service client; its result completes the task. */
public final class ClientOperationCall extends TaskApiCall<ConnectionsServiceClient, Void> {
    private final ClientOperation operation;

    public ClientOperationCall(NearbyConnectionsClient client, ClientOperation operation) {
        this.operation = operation;
    }

    @Override
    public final void doExecute(ConnectionsServiceClient connectionsServiceClient, TaskCompletionSource<Void> source) {
        this.operation.execute(connectionsServiceClient, new c.e.b.a.i.l.k0<>(source));
    }
}
