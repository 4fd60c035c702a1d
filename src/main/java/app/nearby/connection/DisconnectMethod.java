/*
 * Unregistering an endpoint's connection listener disconnects that endpoint on the service and
 * then reports success.
 */
package app.nearby.connection;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.UnregisterListenerMethod;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Unregisters the "connection" listener of an endpoint: disconnects from that endpoint. */
public final class DisconnectMethod extends UnregisterListenerMethod<ConnectionsServiceClient> {
    public DisconnectMethod(c.e.b.a.e.n.l.i_2.a_2 key) {
        super(key);
    }

    @Override
    public final void unregisterListener(ConnectionsServiceClient connectionsServiceClient,
            TaskCompletionSource<Boolean> source) throws RemoteException {
        // The key's a field is cast to String as the endpoint id, so the key must have been
        // created with the endpoint id as its object. setResult runs only if disconnect did not
        // throw.
        connectionsServiceClient.disconnect((String) key.a);
        source.setResult(true);
    }
}
