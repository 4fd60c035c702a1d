// Stand-in for Google Play services' TaskApiCall (not served): a call run on an Api's client that completes a task.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskApiCall<A extends c.e.b.a.e.n.a_2.f_2, R> {
    public abstract void doExecute(A client, TaskCompletionSource<R> source) throws RemoteException;
}
