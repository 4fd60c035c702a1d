// Stand-in for Cast's internal media-route helper of a CastSession (not served; no media router here).
package c.e.b.a.i.f;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;

public final class j {
    public j(Context context, CastOptions options, Object router) {
    }
}
