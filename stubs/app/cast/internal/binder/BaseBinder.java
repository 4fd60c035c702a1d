// Stand-in for Play services' internal Binder stub base as the Cast internals name it (not served).
package app.cast.internal.binder;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseBinder extends c.e.b.a.i.f.u {
    public BaseBinder(String descriptor) {
        super(descriptor);
    }

    @Override
    public boolean S0(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransaction(code, data, reply, flags);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
