// Stand-in for Firebase Realtime Database's QuerySpec: a = path, b = query params (null = default).
package c.e.c.m.y.y0;

public final class k {
    public final String a;
    public final Object b;

    public k(String path, Object params) {
        this.a = path;
        this.b = params;
    }

    // defaultQueryAtPath
    public static k a(String path) {
        return new k(path, null);
    }

    // isDefault
    public boolean c() {
        return b == null;
    }
}
