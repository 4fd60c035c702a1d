// Stand-in for Play services' PlatformVersion/Preconditions helpers as the Cast internals name them (not served).
package support.utils;

import android.os.Build;
import android.os.Looper;

public final class Preconditions {
    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public static void checkMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
