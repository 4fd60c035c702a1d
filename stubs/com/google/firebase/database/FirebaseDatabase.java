// Stand-in for Firebase Realtime Database's FirebaseDatabase (not served; no server): one in-memory tree.
package com.google.firebase.database;

import c.e.c.m.y.Repo;

public final class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    private final Repo repo = new Repo();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    // The tree lives in memory only, so this changes nothing.
    public void setPersistenceEnabled(boolean enabled) {
    }

    // The root
    public DatabaseReference getReference() {
        return new DatabaseReference(repo, "");
    }
}
