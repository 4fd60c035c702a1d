// Stand-in for Firebase Auth's FirebaseUser implementation (zzp): d = the user's info, k_2 = metadata.
// No server here: a test makes one and puts it in FirebaseAuth.getInstance().currentUser.
package c.e.c.k.c0;

import android.net.Uri;

public class b0 extends com.google.firebase.auth.FirebaseUser {
    public final Info d;
    public final Metadata k_2;

    public b0(String uid, String providerId, String displayName, String email, String phoneNumber,
              String photoUrl, long creationTimestamp) {
        this.d = new Info(uid, providerId, displayName, email, phoneNumber, photoUrl);
        this.k_2 = new Metadata(creationTimestamp);
    }

    @Override
    public Uri getPhotoUrl() {
        return d.f == null ? null : Uri.parse(d.f);
    }

    // User info: c uid, d provider id, e display name, f photo URL, h email, i phone number.
    public static final class Info {
        public final String c, d, e, f, h, i;

        Info(String uid, String providerId, String displayName, String email, String phoneNumber, String photoUrl) {
            this.c = uid;
            this.d = providerId;
            this.e = displayName;
            this.h = email;
            this.i = phoneNumber;
            this.f = photoUrl;
        }
    }

    // User metadata: d = creation timestamp (ms).
    public static final class Metadata {
        public final long d;

        Metadata(long creationTimestamp) {
            this.d = creationTimestamp;
        }
    }
}
