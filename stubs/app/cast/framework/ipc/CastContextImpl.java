// Stand-in for Cast's ICastContext Binder proxy (not served): the Cast service process is absent, so calls fail as to a dead one.
package app.cast.framework.ipc;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.RemoteException;

public final class CastContextImpl extends c.e.b.a.i.f.a_2 implements CastContextInterface {
    /**
     * The binder only goes to the base class; no method here transacts on it, unlike the Play
     * services proxy.
     */
    public CastContextImpl(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.ICastContext");
    }

    public boolean isReady() throws RemoteException {
        throw new DeadObjectException();
    }

    public DeviceInfo getDeviceInfo() throws RemoteException {
        throw new DeadObjectException();
    }

    public Bundle getExtras() throws RemoteException {
        throw new DeadObjectException();
    }

    public boolean isCastReady() throws RemoteException {
        throw new DeadObjectException();
    }

    public SessionManager2 getSessionController() throws RemoteException {
        throw new DeadObjectException();
    }

    public void addCallback(d0 listener) throws RemoteException {
        throw new DeadObjectException();
    }

    public void removeCallback(d0 listener) throws RemoteException {
        throw new DeadObjectException();
    }
}
