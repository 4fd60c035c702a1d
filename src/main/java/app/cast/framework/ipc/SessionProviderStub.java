/*
 * Answers incoming session provider calls for the provider that owns it through ProviderBinder.
 * Code 1 builds a new CastSession for a given session id, code 2 returns a flag from the
 * provider's field d, code 3 returns its name and code 4 returns a fixed int.
 */
package app.cast.framework.ipc;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.framework.CastSession;

import c.e.b.a.i.f.a2;
import c.e.b.a.i.f.n0;
import c.e.b.a.i.f.z1;

public abstract class SessionProviderStub extends c.e.b.a.i.f.u implements IInterface {
    public SessionProviderStub() {
        super("com.google.android.gms.cast.framework.ISessionProvider");
    }

    /**
     * Codes 1 to 3 cast this to SessionProvider.ProviderBinder, and codes 1 and 2 also cast its
     * provider to z1, so the stub must be the binder of a z1 provider. Codes other than 1 to 4
     * return false.
     */
    @Override // c.e.b.a.i.f.u
    public final boolean S0(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            if (code == 2) {
                boolean flag = ((z1) ((SessionProvider.ProviderBinder) this).getProvider()).d.g;
                reply.writeNoException();
                n0.a(reply, flag);
            } else if (code == 3) {
                String name = ((SessionProvider.ProviderBinder) this).getProvider().providerName;
                reply.writeNoException();
                reply.writeString(name);
            } else if (code != 4) {
                return false;
            } else {
                reply.writeNoException();
                reply.writeInt(12451009);
            }
        } else {
            String sessionId = data.readString();
            z1 provider = (z1) ((SessionProvider.ProviderBinder) this).getProvider();
            // The new CastSession gets the provider's context, its name, field d, Cast.CastApi, a
            // fresh a2 and a new j. The value from its c() is what goes into the reply.
            c.e.b.a.f.a_2 session = new CastSession(provider.appContext, provider.providerName, sessionId,
                    provider.d, Cast.CastApi, new a2(),
                    new c.e.b.a.i.f.j(provider.appContext, provider.d, provider.e)).c();
            reply.writeNoException();
            n0.c(reply, session);
        }
        return true;
    }
}
