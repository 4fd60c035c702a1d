/*
 * Declares the binder interface for a remote cast context, along with a stub whose static
 * asInterface turns a raw IBinder into that interface for callers.
 */
package app.cast.framework.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.cast.internal.binder.BaseBinder;

public interface CastContextInterface extends IInterface {
    boolean isReady() throws RemoteException;
    DeviceInfo getDeviceInfo() throws RemoteException;
    Bundle getExtras() throws RemoteException;
    boolean isCastReady() throws RemoteException;
    SessionManager2 getSessionController() throws RemoteException;
    void addCallback(d0 listener) throws RemoteException;
    void removeCallback(d0 listener) throws RemoteException;

    abstract class Stub extends BaseBinder implements CastContextInterface {
        public static CastContextInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                // A null binder yields null. A same-process object that already implements the
                // interface is returned as is. Any other binder is wrapped in a CastContextImpl
                // proxy.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.ICastContext");
                return (CastContextInterface) (localInterface instanceof CastContextInterface ? localInterface : new CastContextImpl(binder));
            }
        }

        protected Stub() {
            // Passes null to BaseBinder as its constructor argument.
            super(null);
        }
    }
}
