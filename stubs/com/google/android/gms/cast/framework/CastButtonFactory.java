// Stand-in for Cast's CastButtonFactory (not served): no media router here, so the Cast menu item is left as it is.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;

public final class CastButtonFactory {
    public static void setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
    }
}
