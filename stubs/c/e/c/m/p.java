// Stand-in for Firebase Realtime Database's Query/DatabaseReference: a = the tree, b = path, c_4 = query params (never set: null).
package c.e.c.m;

import c.e.c.m.y.Repo;

import java.util.Map;

public class p {
    public final Repo a;
    public final String b;
    public final Object c_4 = null;

    public p(Repo repo, String path) {
        this.a = repo;
        this.b = path;
    }

    // child
    public p a(String path) {
        return new p(a, Repo.join(b, path));
    }

    // updateChildren: each key is a path below this one.
    public void c(Map<String, Object> update) {
        a.update(b, update);
    }
}
