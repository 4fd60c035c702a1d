// Stand-in for the Play Billing client's BillingClientImpl: no Play Store billing service here, so it
// answers unpaid (billing unavailable, no purchases).
package c.a.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.Collections;

public class b_2 extends c.a.a.a.a_2 {
    // Client state: 0 disconnected, 1 connecting, 2 connected, 3 closed.
    public int a;
    public final String b = "2.0.3";
    public final n d;
    public final Context e;
    public a_2 g;

    public b_2(boolean enablePendingPurchases, Context context, f_2 listener) {
        this.e = context.getApplicationContext();
        this.d = new n(this.e);
    }

    // isReady
    public boolean b() {
        return a == 2;
    }

    @Override
    public c.a.a.a.a_2.PurchasesResult a(String skuType) {
        return new c.a.a.a.a_2.PurchasesResult(Collections.<String>emptyList());
    }

    // The connection to the Play Store billing service.
    public class a_2 implements ServiceConnection {
        private final c_2 listener;

        public a_2(c_2 listener, Object unused) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            b_2.this.a = 2;
            listener.a(l.f);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            b_2.this.a = 0;
        }
    }
}
