// Stand-in for the Play Billing client's BillingBroadcastManager: a = context, b = purchases-updated receiver.
package c.a.a.a;

import android.content.Context;

public final class n {
    public final Context a;
    public final o b;

    public n(Context context) {
        this.a = context;
        this.b = new o(this);
    }
}
