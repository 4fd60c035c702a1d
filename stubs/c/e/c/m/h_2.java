// Stand-in for Firebase Realtime Database's FirebaseDatabase (not served; no server): one in-memory tree.
package c.e.c.m;

import c.e.c.m.y.Repo;

public final class h_2 {
    private static final h_2 instance = new h_2();
    private final Repo repo = new Repo();

    // getInstance
    public static h_2 a() {
        return instance;
    }

    // setPersistenceEnabled: the tree lives in memory only, so this changes nothing.
    public void c(boolean enabled) {
    }

    // getReference: the root
    public p b() {
        return new p(repo, "");
    }
}
