// Stand-in for Google Mobile Ads' flag registry (not served): no flag server, so flags keep their defaults (off).
package c.e.b.a.i.a;

import android.content.Context;

public final class sz1 {
    public static final iz1<Boolean> T2 = new iz1<>(false);
    public static final iz1<Boolean> U2 = new iz1<>(false);

    public static void a(Context context) {
    }

    public <T> T a(iz1<T> flag) {
        return flag.a;
    }
}
