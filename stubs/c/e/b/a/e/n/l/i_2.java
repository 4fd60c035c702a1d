// Stand-in for Google Play services' ListenerHolder (not served): a listener and its key (c). a() hands the
// listener to a notifier on the calling thread (the in-process service already calls back on the main looper).
package c.e.b.a.e.n.l;

import java.util.Objects;

public final class i_2<L> {
    public final a_2<L> c;
    private final L listener;

    public i_2(L listener, String listenerType) {
        this.listener = listener;
        this.c = new a_2<>(listener, listenerType);
    }

    public final void a(b_2<? super L> notifier) {
        if (listener == null) {
            notifier.b();
        } else {
            notifier.a(listener);
        }
    }

    // ListenerHolder.ListenerKey: the listener (a) and its type (b)
    public static final class a_2<L> {
        public final L a;
        public final String b;

        public a_2(L listener, String listenerType) {
            this.a = listener;
            this.b = listenerType;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof a_2 && Objects.equals(a, ((a_2<?>) o).a) && Objects.equals(b, ((a_2<?>) o).b);
        }

        @Override
        public int hashCode() {
            return Objects.hash(a, b);
        }
    }

    // ListenerHolder.Notifier
    public interface b_2<L> {
        void a(L listener);

        void b();
    }
}
