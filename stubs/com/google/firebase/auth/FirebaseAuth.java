// Stand-in for Firebase Auth's FirebaseAuth (not served; no sign-in server): the current user is
// null unless a test puts one in (FirebaseAuth.getInstance().currentUser = new c.e.c.k.c0.b0(...)).
package com.google.firebase.auth;

public final class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }
}
