/*
 * Unregistering the advertising listener stops advertising on the service and reports true.
 */
package app.nearby.connection;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.UnregisterListenerMethod;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Stops advertising when the advertising listener is unregistered. */
public final class StopAdvertisingMethod extends UnregisterListenerMethod<ConnectionsServiceClient> {
    public StopAdvertisingMethod(c.e.b.a.e.n.l.i_2.a_2 key) {
        super(key);
    }

    @Override
    public final void unregisterListener(ConnectionsServiceClient connectionsServiceClient,
            TaskCompletionSource<Boolean> source) throws RemoteException {
        // If stopAdvertising throws a RemoteException, setResult is skipped and the exception
        // propagates; otherwise the result is always true.
        connectionsServiceClient.stopAdvertising();
        source.setResult(true);
    }
}
