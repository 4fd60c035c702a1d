// Stand-in for Google Play services' TaskApiCall (not served): a call run on an Api's client that completes a task.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public abstract class TaskApiCall<A extends c.e.b.a.e.n.a_2.f_2, R> {
    public abstract void doExecute(A client, c.e.b.a.m.h_2<R> source) throws RemoteException;
}
