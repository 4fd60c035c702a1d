/*
 * When the listener registration runs, registerListener asks the service client to start discovery
 * with the stored service id, listener and options. The task source is wrapped in a new k0 as the
 * result holder.
 */
package app.nearby.connection;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Starts discovery: registers the discovery listener with the service client. */
public final class StartDiscoveryMethod extends RegisterListenerMethod<ConnectionsServiceClient> {
    private final String serviceId;
    private final c.e.b.a.e.n.l.i_2<c.e.b.a.k.b.g_2> listener;
    private final DiscoveryOptions options;

    @SuppressWarnings("unchecked")
    public StartDiscoveryMethod(NearbyConnectionsClient client, c.e.b.a.e.n.l.i_2 registration, String serviceId,
            c.e.b.a.e.n.l.i_2 listener, DiscoveryOptions options) {
        // registration is the holder registered here, and it is separate from the discovery
        // listener passed to the service.
        super(registration);
        this.serviceId = serviceId;
        this.listener = listener;
        this.options = options;
    }

    @Override
    public final void registerListener(ConnectionsServiceClient connectionsServiceClient, TaskCompletionSource<Void> source)
            throws RemoteException {
        // ConnectionsServiceClient.startDiscovery wraps listener in an EndpointDiscoveryListener,
        // so found and lost endpoints reach it.
        connectionsServiceClient.startDiscovery(new c.e.b.a.i.l.k0<>(source), serviceId, listener, options);
    }
}
