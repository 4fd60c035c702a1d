// Stand-in for Firebase Auth's FirebaseUser: s() = getPhotoUrl.
package c.e.c.k;

import android.net.Uri;

public abstract class p {
    public abstract Uri s();
}
