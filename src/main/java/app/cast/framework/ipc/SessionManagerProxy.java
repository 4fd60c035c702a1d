/*
 * Each method writes its arguments into the Parcel from S0 and passes it with a fixed code:
 * getSessionManager uses 1, addSessionListener 2, removeSessionListener 3, setLaunchOptions 6 and
 * getCurrentSession 7.
 */
package app.cast.framework.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import c.e.b.a.i.f.n0;

public final class SessionManagerProxy extends c.e.b.a.i.f.a_2 implements SessionManager2 {
    /**
     * The first boolean goes through n0.a and the second is written as the int 1 or 0, in that
     * order, so the receiver must read them the same way.
     */
    @Override // app.cast.framework.ipc.SessionManager2
    public final void setLaunchOptions(boolean resumeSavedSession, boolean racelessLaunch) throws RemoteException {
        Parcel data = S0();
        n0.a(data, resumeSavedSession);
        data.writeInt(racelessLaunch ? 1 : 0);
        O2(6, data);
    }

    public SessionManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.ISessionManager");
    }

    /**
     * The reply Parcel of code 7 is handed directly to c.a.b.a.a_2.u, and its result is returned.
     * getSessionManager follows the same pattern with code 1.
     */
    @Override // app.cast.framework.ipc.SessionManager2
    public final c.e.b.a.f.a_2 getCurrentSession() throws RemoteException {
        return c.a.b.a.a_2.u(e2(7, S0()));
    }

    @Override // app.cast.framework.ipc.SessionManager2
    public final void addSessionListener(SessionManagerCallback callback) throws RemoteException {
        Parcel data = S0();
        n0.c(data, callback);
        O2(2, data);
    }

    @Override // app.cast.framework.ipc.SessionManager2
    public final c.e.b.a.f.a_2 getSessionManager() throws RemoteException {
        return c.a.b.a.a_2.u(e2(1, S0()));
    }

    @Override // app.cast.framework.ipc.SessionManager2
    public final void removeSessionListener(SessionManagerCallback callback) throws RemoteException {
        Parcel data = S0();
        n0.c(data, callback);
        O2(3, data);
    }
}
