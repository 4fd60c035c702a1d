// Stand-in for the shrinker-merged static helper bag c.a.b.a.a_2 (StringBuilder helpers, binder reply reading); no real library has it.
package c.a.b.a;

import android.os.Parcel;

public final class a_2 {
    public static StringBuilder k(String start) {
        return new StringBuilder(start);
    }

    public static String h(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    // Reads an IObjectWrapper binder from a reply parcel and recycles the parcel.
    public static c.e.b.a.f.a_2 u(Parcel reply) {
        c.e.b.a.f.a_2 wrapper = c.e.b.a.f.a_2.a_3.e2(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
