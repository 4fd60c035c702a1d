// Stand-in for Play services' Cast internal Binder stub base (not served): checks the token, then S0 dispatches.
package c.e.b.a.i.f;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class u extends Binder implements IInterface {
    public u(String descriptor) {
        attachInterface(this, descriptor);
    }

    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return S0(code, data, reply, flags);
    }

    public boolean S0(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
