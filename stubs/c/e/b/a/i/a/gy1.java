// Stand-in for Google Mobile Ads' initialization-complete callback (not served).
package c.e.b.a.i.a;

import android.content.Context;

public final class gy1 {
    public gy1(ey1 manager, Context context) {
    }
}
