// Stand-in for FirebaseUI's IdpResponse: KickoffActivity's result carries none, so there is nothing to read.
package c.c.a.a;

import android.content.Intent;

public final class h_2 {
    // fromResultIntent
    public static h_2 b(Intent data) {
        return null;
    }
}
