package app.nearby.connection;

import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Registers the "connection" listener of an endpoint: the service has nothing to do for it. */
public final class RegisterConnectionMethod extends RegisterListenerMethod<ConnectionsServiceClient> {
    public RegisterConnectionMethod(c.e.b.a.e.n.l.i_2 listenerKey) {
        super(listenerKey);
    }

    @Override
    public final void registerListener(ConnectionsServiceClient connectionsServiceClient, TaskCompletionSource<Void> source) {
        source.setResult(null);
    }
}
