// Stand-in for Cast's CastSessionProvider (not served): a SessionProvider with the Cast options.
package c.e.b.a.i.f;

import android.content.Context;

import app.cast.framework.ipc.SessionProvider;
import com.google.android.gms.cast.framework.CastOptions;

public final class z1 extends SessionProvider {
    public final CastOptions d;
    public final Object e;

    public z1(Context context, String category, CastOptions options, Object router) {
        super(context, category);
        this.d = options;
        this.e = router;
    }
}
