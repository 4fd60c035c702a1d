// Stand-in for Google Play services' UnregisterListenerMethod (not served): undoes a registration, found by its key.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class UnregisterListenerMethod<A extends c.e.b.a.e.n.a_2.f_2> {
    public final c.e.b.a.e.n.l.i_2.a_2<?> key;

    protected UnregisterListenerMethod(c.e.b.a.e.n.l.i_2.a_2<?> key) {
        this.key = key;
    }

    public abstract void unregisterListener(A client, TaskCompletionSource<Boolean> source) throws RemoteException;
}
