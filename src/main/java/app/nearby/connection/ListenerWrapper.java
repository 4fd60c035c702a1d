package app.nearby.connection;

import com.google.android.gms.nearby.connection.PayloadCallback;

/** Listener of the payloads received from one accepted endpoint; notifies the app's PayloadCallback holder. */
public final class ListenerWrapper {
    private final c.e.b.a.e.n.l.i_2<PayloadCallback> listener;

    @SuppressWarnings("unchecked")
    public ListenerWrapper(c.e.b.a.e.n.l.i_2 listener) {
        this.listener = listener;
    }

    public final void onPayloadReceived(ConnectionOptions params) {
        this.listener.a(new c.e.b.a.i.l.PayloadReceivedNotifier(params));
    }
}
