/*
 * Declares remote session operations, plus SessionStub.asInterface, which maps an IBinder to a
 * SessionInterface.
 */
package app.cast.framework.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface SessionInterface extends IInterface {
    abstract class SessionStub extends c.e.b.a.i.f.u implements SessionInterface {
        /**
         * Returns null for a null binder. When queryLocalInterface with the session descriptor
         * yields an in-process SessionInterface, that object is returned directly; in every other
         * case the binder is wrapped in a new SessionProxy.
         */
        public static SessionInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.cast.framework.ISession");
            if (queryLocalInterface instanceof SessionInterface) {
                return (SessionInterface) queryLocalInterface;
            }
            return new SessionProxy(iBinder);
        }

        protected SessionStub() {
            super(null);
        }
    }

    public boolean isConnected() throws RemoteException;

    public boolean isConnecting() throws RemoteException;

    public boolean isResuming() throws RemoteException;

    public c.e.b.a.f.a_2 getSession() throws RemoteException;

    public void setMuted(int which) throws RemoteException;

    public void setPaused(int which) throws RemoteException;

    public void setVolume(int which) throws RemoteException;
}
