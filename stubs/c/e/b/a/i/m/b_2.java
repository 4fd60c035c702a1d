// Stand-in for the Play Billing client's logging helper (BillingHelper): verbose and warning log lines.
package c.e.b.a.i.m;

import android.util.Log;

public final class b_2 {
    public static void c(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
