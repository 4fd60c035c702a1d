/*
 * Declares the session manager operations: adding and removing listeners, getting the current
 * session and the manager object, and setting launch options given as two booleans.
 */
package app.cast.framework.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface SessionManager2 extends IInterface {
    void addSessionListener(SessionManagerCallback callback) throws RemoteException;

    c.e.b.a.f.a_2 getCurrentSession() throws RemoteException;

    c.e.b.a.f.a_2 getSessionManager() throws RemoteException;

    void removeSessionListener(SessionManagerCallback callback) throws RemoteException;

    void setLaunchOptions(boolean newValue, boolean racelessLaunch) throws RemoteException;
}
