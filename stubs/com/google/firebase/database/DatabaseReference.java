// Stand-in for Firebase Realtime Database's DatabaseReference (with its Query part): repo = the tree,
// path, params = query params (never set: null).
package com.google.firebase.database;

import c.e.c.m.y.Repo;

import java.util.Map;

public class DatabaseReference {
    public final Repo repo;
    public final String path;
    public final Object params = null;

    public DatabaseReference(Repo repo, String path) {
        this.repo = repo;
        this.path = path;
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(repo, Repo.join(this.path, path));
    }

    // Each key is a path below this one.
    public void updateChildren(Map<String, Object> update) {
        repo.update(path, update);
    }
}
