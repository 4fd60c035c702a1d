package app.nearby.connection;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.UnregisterListenerMethod;

/** Stops advertising when the advertising listener is unregistered. */
public final class b0 extends UnregisterListenerMethod<ConnectionsServiceClient> {
    public b0(c.e.b.a.e.n.l.i_2.a_2 key) {
        super(key);
    }

    @Override
    public final void unregisterListener(ConnectionsServiceClient connectionsServiceClient,
            c.e.b.a.m.h_2<Boolean> source) throws RemoteException {
        connectionsServiceClient.stopAdvertising();
        source.a.o(true);
    }
}
