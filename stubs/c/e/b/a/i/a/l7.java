// Stand-in for Google Mobile Ads' mediation adapter initializer (not served): keeps the app id.
package c.e.b.a.i.a;

import android.content.Context;

public final class l7 {
    public static l7 b_4;
    public String appId;

    public void b(Context context, String appId) {
        this.appId = appId;
    }
}
