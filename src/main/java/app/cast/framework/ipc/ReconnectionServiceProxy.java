/*
 * Each method writes its arguments into the Parcel from S0 and hands it to e2 or O2 with a fixed
 * code: b6 uses 1, K7 uses 2, o4 uses 3 and onDestroy uses 4.
 */
package app.cast.framework.ipc;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.cast.framework.ipc.m0;
import c.e.b.a.i.f.n0;

public final class ReconnectionServiceProxy extends c.e.b.a.i.f.a_2 implements m0 {
    public ReconnectionServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.IReconnectionService");
    }

    /**
     * Writes the intent, then flags, then startId, and the receiver must read them in that order.
     * It reads one int from the Parcel that e2 returns, recycles that Parcel and returns the int.
     */
    @Override
    public final int K7(Intent intent, int flags, int startId) throws RemoteException {
        Parcel data = S0();
        n0.d(data, intent);
        data.writeInt(flags);
        data.writeInt(startId);
        Parcel reply = e2(2, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final void b6() throws RemoteException {
        O2(1, S0());
    }

    @Override
    public final IBinder o4(Intent intent) throws RemoteException {
        Parcel data = S0();
        n0.d(data, intent);
        Parcel reply = e2(3, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        reply.recycle();
        return readStrongBinder;
    }

    @Override
    public final void onDestroy() throws RemoteException {
        O2(4, S0());
    }
}
