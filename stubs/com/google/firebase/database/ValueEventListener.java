// Stand-in for Firebase Realtime Database's ValueEventListener (no server; the in-memory tree calls it).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);
}
