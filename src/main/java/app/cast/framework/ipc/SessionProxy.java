/*
 * Each method writes its arguments into the Parcel from S0 and passes it to e2 or O2 with a fixed
 * code: getSession uses 1, isConnecting 5, isConnected 6, isResuming 9, setMuted 12, setPaused 13
 * and setVolume 15.
 */
package app.cast.framework.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import c.e.b.a.i.f.n0;

public final class SessionProxy extends c.e.b.a.i.f.a_2 implements SessionInterface {
    public SessionProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.ISession");
    }

    /**
     * Each of the three boolean queries reads its answer with n0.e from the returned Parcel and
     * recycles that Parcel before returning the value.
     */
    @Override
    public final boolean isConnected() throws RemoteException {
        Parcel reply = e2(6, S0());
        boolean result = n0.e(reply);
        reply.recycle();
        return result;
    }

    /**
     * Each of the three setters sends one int through O2 and reads no reply.
     */
    @Override
    public final void setVolume(int volume) throws RemoteException {
        Parcel data = S0();
        data.writeInt(volume);
        O2(15, data);
    }

    @Override
    public final c.e.b.a.f.a_2 getSession() throws RemoteException {
        return c.a.b.a.a_2.u(e2(1, S0()));
    }

    @Override
    public final void setMuted(int muted) throws RemoteException {
        Parcel data = S0();
        data.writeInt(muted);
        O2(12, data);
    }

    @Override
    public final boolean isResuming() throws RemoteException {
        Parcel reply = e2(9, S0());
        boolean result = n0.e(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isConnecting() throws RemoteException {
        Parcel reply = e2(5, S0());
        boolean result = n0.e(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setPaused(int paused) throws RemoteException {
        Parcel data = S0();
        data.writeInt(paused);
        O2(13, data);
    }
}
