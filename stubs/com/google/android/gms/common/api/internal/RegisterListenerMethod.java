// Stand-in for Google Play services' RegisterListenerMethod (not served): registers a held listener with an Api's client.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class RegisterListenerMethod<A extends c.e.b.a.e.n.a_2.f_2> {
    public final c.e.b.a.e.n.l.i_2<?> holder;

    protected RegisterListenerMethod(c.e.b.a.e.n.l.i_2<?> holder) {
        this.holder = holder;
    }

    public abstract void registerListener(A client, TaskCompletionSource<Void> source) throws RemoteException;
}
