package app.nearby.connection;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.internal.connection.ConnectionsService;

import java.util.HashSet;
import java.util.Set;

/** The client bound to the Nearby Connections service for one Context. */
public final class ConnectionsServiceClient implements c.e.b.a.e.n.a_2.f_2 {
    /**
     * Holds the payload listener wrappers that AcceptConnectionCall adds before each accept
     * request.
     */
    public final Set<ListenerWrapper> H = new HashSet<>();
    /**
     * Holds the advertising lifecycle listeners that startAdvertising adds before each remote
     * call.
     */
    public final Set<c.e.b.a.i.l.k3> I = new HashSet<>();
    public final PayloadStreamHandler J = new PayloadStreamHandler();
    private final Context context;

    /**
     * Only the Context is kept; the looper, settings and callbacks are accepted and ignored.
     */
    public ConnectionsServiceClient(Context context, Looper looper, c.e.b.a.e.p.c_2 settings,
            c.e.b.a.e.n.e_2.b_2 callbacks, c.e.b.a.e.n.e_2.c_2 failedListener) {
        this.context = context;
    }

    /**
     * Turns a raw service status code into a Status, which ResultCallbackAdapter checks to choose
     * success or failure.
     */
    public static Status O(int statusCode) {
        return new Status(statusCode);
    }

    public final IConnectionsService n() {
        return ConnectionsService.forContext(context);
    }

    public final void startAdvertising(c.e.b.a.e.n.l.d_2 result, String name, String serviceId,
            c.e.b.a.e.n.l.i_2<c.e.b.a.k.b.c_2> lifecycle, AdvertisingOptions options) throws RemoteException {
        c.e.b.a.i.l.k3 listener = new c.e.b.a.i.l.k3(lifecycle);
        I.add(listener);
        n().startAdvertising(new StatusResultCallback(result), name, serviceId, listener);
    }

    public final void stopAdvertising() throws RemoteException {
        n().stopAdvertising();
    }

    public final void startDiscovery(c.e.b.a.e.n.l.d_2 result, String serviceId,
            c.e.b.a.e.n.l.i_2<c.e.b.a.k.b.g_2> listener, DiscoveryOptions options) throws RemoteException {
        // The discovery callback is passed as null and the duration as 0, so ConnectionInfo.h
        // stays null on this path.
        n().startDiscovery(new ConnectionInfo(new ResultCallbackAdapter(result).asBinder(),
                new EndpointDiscoveryListener(listener).asBinder(), serviceId, 0L, options, null));
    }

    public final void stopDiscovery() throws RemoteException {
        n().stopDiscovery();
    }

    public final void disconnect(String endpointId) throws RemoteException {
        n().disconnect(endpointId);
    }
}
