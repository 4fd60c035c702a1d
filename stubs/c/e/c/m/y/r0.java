// Stand-in for Firebase Realtime Database's ValueEventRegistration: d = tree, e = listener, f = query spec.
package c.e.c.m.y;

import c.e.c.m.y.y0.k;

import com.google.firebase.database.ValueEventListener;

public final class r0 extends j {
    public final Repo d;
    public final ValueEventListener e;
    public final k f;

    public r0(Repo repo, ValueEventListener listener, k spec) {
        this.d = repo;
        this.e = listener;
        this.f = spec;
    }
}
