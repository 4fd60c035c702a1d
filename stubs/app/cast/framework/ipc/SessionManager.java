// Stand-in for Cast's SessionManager as the decompiled Cast internals name it (not served); c.e.b.a.d.m.p is it.
package app.cast.framework.ipc;

public class SessionManager {
    protected c.e.b.a.d.m.d_2 current;

    public CastDeviceController getCurrentSession() {
        return current;
    }
}
