package app.nearby.connection;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.UnregisterListenerMethod;

/** Unregisters the "connection" listener of an endpoint: disconnects from that endpoint. */
public final class ListenerRemovalCallback extends UnregisterListenerMethod<ConnectionsServiceClient> {
    public ListenerRemovalCallback(c.e.b.a.e.n.l.i_2.a_2 key) {
        super(key);
    }

    @Override
    public final void unregisterListener(ConnectionsServiceClient connectionsServiceClient,
            c.e.b.a.m.h_2<Boolean> source) throws RemoteException {
        connectionsServiceClient.disconnect((String) key.a);
        source.a.o(true);
    }
}
