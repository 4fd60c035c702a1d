// Stand-in for Google Mobile Ads' settings-manager creator (not served): makes the in-process manager.
package c.e.b.a.i.a;

import android.content.Context;

public final class xv1 {
    public xv1(tv1 clientFactory, Context context) {
    }

    public ex1 b(Context context, boolean remoteOnly) {
        return new ex1();
    }
}
