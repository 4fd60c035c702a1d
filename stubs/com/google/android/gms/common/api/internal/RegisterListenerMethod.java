// Stand-in for Google Play services' RegisterListenerMethod (not served): registers a held listener with an Api's client.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public abstract class RegisterListenerMethod<A extends c.e.b.a.e.n.a_2.f_2> {
    public final c.e.b.a.e.n.l.i_2<?> holder;

    protected RegisterListenerMethod(c.e.b.a.e.n.l.i_2<?> holder) {
        this.holder = holder;
    }

    public abstract void registerListener(A client, c.e.b.a.m.h_2<Void> source) throws RemoteException;
}
