/*
 * When the listener registration runs, registerListener asks the service client to start
 * advertising with the stored name, service id, lifecycle listener and options. The task source,
 * wrapped in a new k0, is the result holder handed to startAdvertising.
 */
package app.nearby.connection;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Starts advertising: registers the advertising listener with the service client. */
public final class StartAdvertisingMethod extends RegisterListenerMethod<ConnectionsServiceClient> {
    private final String name;
    private final String serviceId;
    private final c.e.b.a.e.n.l.i_2<c.e.b.a.k.b.c_2> lifecycle;
    private final AdvertisingOptions options;

    @SuppressWarnings("unchecked")
    public StartAdvertisingMethod(NearbyConnectionsClient client, c.e.b.a.e.n.l.i_2 advertisingListener, String name, String serviceId,
            c.e.b.a.e.n.l.i_2 lifecycle, AdvertisingOptions options) {
        // The advertising listener holder is the registration's key; the client argument is not
        // stored.
        super(advertisingListener);
        this.name = name;
        this.serviceId = serviceId;
        this.lifecycle = lifecycle;
        this.options = options;
    }

    @Override
    public final void registerListener(ConnectionsServiceClient connectionsServiceClient, TaskCompletionSource<Void> source)
            throws RemoteException {
        // A RemoteException from the service propagates out of registerListener and is not set on
        // the source.
        connectionsServiceClient.startAdvertising(new c.e.b.a.i.l.k0<>(source), name, serviceId, lifecycle, options);
    }
}
