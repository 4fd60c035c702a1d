// Stand-in for Cast's CastButtonFactory (not served): no media router here, so the Cast menu item is left as it is.
package c.e.b.a.d.m;

import android.content.Context;
import android.view.Menu;

public final class a_2 {
    public static void a(Context context, Menu menu, int menuResourceId) {
    }
}
