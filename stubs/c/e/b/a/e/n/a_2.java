// Stand-in for Google Play services' Api (not served): a name, the builder of its client and the client's key.
package c.e.b.a.e.n;

import android.content.Context;
import android.os.Looper;

public final class a_2<O> {
    public final String a;
    public final a_3<?, O> b;

    public <C extends f_2> a_2(String name, a_3<C, O> builder, g_2<C> key) {
        this.a = name;
        this.b = builder;
    }

    // Api.AbstractClientBuilder
    public abstract static class a_3<T extends f_2, O> {
        public abstract T c(Context context, Looper looper, c.e.b.a.e.p.c_2 settings, O options,
                e_2.b_2 callbacks, e_2.c_2 failedListener);
    }

    // Api.Client
    public interface f_2 {
    }

    // Api.ClientKey
    public static final class g_2<C extends f_2> {
    }
}
