// Stand-in for the Play Billing client's BillingBroadcastReceiver (PURCHASES_UPDATED); b = registered, c_4 = its manager.
// The listener (MainActivity) handles no update, so a broadcast changes nothing.
package c.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class o extends BroadcastReceiver {
    public boolean b;
    public final n c_4;

    public o(n manager) {
        this.c_4 = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
