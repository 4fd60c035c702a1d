// Stand-in for Firebase Realtime Database's task that adds an event registration to the tree.
package c.e.c.m;

import c.e.c.m.y.r0;

import com.google.firebase.database.DatabaseReference;

public final class o implements Runnable {
    private final DatabaseReference query;
    private final r0 registration;

    public o(DatabaseReference query, r0 registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.repo.addEventCallback(registration);
    }
}
