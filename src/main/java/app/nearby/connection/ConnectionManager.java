package app.nearby.connection;

import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.common.api.internal.UnregisterListenerMethod;
import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.Set;

/** Keeps the keys of the listeners the clients registered (advertising, discovery, connections). */
public final class ConnectionManager {
    public static ConnectionManager d;

    public final Set<c.e.b.a.e.n.l.i_2.a_2> b = new HashSet<>();

    public synchronized c.e.b.a.e.n.l.i_2 a(NearbyConnectionsClient client, Object listener, String listenerType) {
        c.e.b.a.e.n.l.i_2 holder = client.d(listener, listenerType);
        c(listenerType, holder.c);
        return holder;
    }

    // Remembers the key of a listener of the given type.
    public void c(String listenerType, c.e.b.a.e.n.l.i_2.a_2 key) {
        b.add(key);
    }

    @SuppressWarnings("unchecked")
    public synchronized Task<Void> b(NearbyConnectionsClient client, RegisterListenerMethod register,
            UnregisterListenerMethod unregister) {
        return client.doRegisterEventListener(register, unregister);
    }
}
