// Stand-in for Cast's Session (not served); app.cast.framework.ipc.o is the same Session as the internals name it.
package c.e.b.a.d.m;

public abstract class o implements app.cast.framework.ipc.o {
    public boolean connected;

    /** isConnected */
    public boolean a() {
        return connected;
    }

    /** The session wrapped for the Binder calls. */
    public c.e.b.a.f.a_2 c() {
        return new c.e.b.a.f.b_2<>(this);
    }
}
