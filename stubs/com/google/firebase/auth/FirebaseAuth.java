// Stand-in for Firebase Auth's FirebaseAuth (not served; no sign-in server): f = the current user,
// null unless a test puts one in (FirebaseAuth.getInstance().f = new c.e.c.k.c0.b0(...)).
package com.google.firebase.auth;

public final class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public c.e.c.k.p f;

    public static FirebaseAuth getInstance() {
        return instance;
    }
}
