/*
 * When the discovery listener is unregistered, asks the Connections client to stop discovery and
 * then completes the task with true.
 */
package c.e.b.a.i.l;

import android.os.RemoteException;

import app.nearby.connection.ConnectionsServiceClient;
import com.google.android.gms.common.api.internal.UnregisterListenerMethod;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Stops discovery when the discovery listener is unregistered. */
public final class StopDiscoveryMethod extends UnregisterListenerMethod<ConnectionsServiceClient> {
  public StopDiscoveryMethod(c.e.b.a.e.n.l.i_2.a_2 key) {
    super(key);
  }

  @Override
  public final void unregisterListener(ConnectionsServiceClient connectionsServiceClient,
      TaskCompletionSource<Boolean> source) throws RemoteException {
    // If stopDiscovery throws RemoteException, the result is never set and the exception passes to
    // the caller.
    connectionsServiceClient.stopDiscovery();
    source.setResult(true);
  }
}
