// Stand-in for Cast's Session (not served); app.cast.framework.ipc.o is the same Session as the Cast internals name it.
package com.google.android.gms.cast.framework;

public abstract class Session implements app.cast.framework.ipc.o {
    public boolean connected;

    public boolean isConnected() {
        return connected;
    }

    /** The session wrapped for the Binder calls. */
    public c.e.b.a.f.a_2 c() {
        return new c.e.b.a.f.b_2<>(this);
    }
}
