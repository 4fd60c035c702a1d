// Stand-in for Cast's internal media-route helper of a CastSession (not served; no media router here).
package c.e.b.a.i.f;

import android.content.Context;

import app.cast.framework.ipc.c_2;

public final class j {
    public j(Context context, c_2 options, Object router) {
    }
}
