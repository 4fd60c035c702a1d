/*
 * ConnectionsClient that reaches the service through the API named Nearby.CONNECTIONS_API, which
 * pairs ConnectionsClientBuilder with CLIENT_KEY. Every instance shares the static
 * ConnectionManager.d. Listener lookup and removal synchronize on that shared manager.
 * acceptConnection wraps the PayloadCallback and queues an AcceptConnectionCall. removeListener
 * and stopDiscovery both key listeners with the type string "connection".
 */
package app.nearby.connection;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.nearby.connection.ConnectionsClient;
import com.google.android.gms.nearby.connection.PayloadCallback;
import com.google.android.gms.tasks.Task;

public final class NearbyConnectionsClient extends ConnectionsClient {
    public static final c.e.b.a.e.n.a_2.g_2<ConnectionsServiceClient> CLIENT_KEY = new c.e.b.a.e.n.a_2.g_2<>();
    public static final c.e.b.a.e.n.a_2.a_3<ConnectionsServiceClient, Object> CLIENT_BUILDER = new ConnectionsClientBuilder();
    public static final c.e.b.a.e.n.a_2<Object> API =
            new c.e.b.a.e.n.a_2<>("Nearby.CONNECTIONS_API", CLIENT_BUILDER, CLIENT_KEY);

    public final ConnectionManager connectionManager;

    public NearbyConnectionsClient(Context context) {
        super(context, API, GoogleApi.Settings.DEFAULT_SETTINGS);
        ConnectionManager manager;
        // Shared manager instance, created lazily on first use.
        synchronized (ConnectionManager.class) {
            // The null check and the assignment sit in one block locked on the class. Two clients
            // built at the same time therefore still end up with the same manager.
            if (ConnectionManager.d == null) {
                ConnectionManager.d = new ConnectionManager();
            }
            manager = ConnectionManager.d;
        }
        this.connectionManager = manager;
    }

    public static void removeListener(NearbyConnectionsClient client, String listenerKey) {
        ConnectionManager manager = client.connectionManager;
        c.e.b.a.e.n.l.i_2.a_2 key;
        synchronized (manager) {
            // A null listenerKey fails this instanceof test and takes the other branch. That
            // branch constructs the key directly from the string and the type "connection".
            if (listenerKey instanceof String) {
                key = manager.a(client, listenerKey, "connection").c;
            } else {
                b.a0.v.p(listenerKey, "Listener must not be null");
                b.a0.v.p("connection", "Listener type must not be null");
                b.a0.v.m("connection", "Listener type must not be empty");
                key = new c.e.b.a.e.n.l.i_2.a_2<>(listenerKey, "connection");
            }
        }
        // Removal from manager.b and the call on the client happen under one hold of the manager
        // lock. This is separate from the lookup above.
        synchronized (manager) {
            manager.b.remove(key);
            client.c(key);
        }
    }

    @Override
    public final Task<Void> acceptConnection(String serviceId, PayloadCallback listener) {
        // The PayloadCallback is wrapped under its class name before the call object is built, so
        // AcceptConnectionCall receives the wrapped holder.
        c.e.b.a.e.n.l.i_2 holder = d(listener, PayloadCallback.class.getName());
        return this.h(1, new ClientOperationCall(this, new AcceptConnectionCall(serviceId, holder)));
    }

    // Registers the "connection" listener of an endpoint (the name misleads); unregistering it disconnects.
    public final void stopDiscovery(String serviceId) {
        c.e.b.a.e.n.l.i_2 listenerKey = this.connectionManager.a(this, serviceId, "connection");
        // The same listenerKey object feeds the registration method, and its c field feeds the
        // disconnect method. Both therefore refer to one listener.
        this.connectionManager.b(this, new RegisterConnectionMethod(listenerKey), new DisconnectMethod(listenerKey.c));
    }
}
