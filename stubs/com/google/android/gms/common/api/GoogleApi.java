// Stand-in for Google Play services' GoogleApi (not served): builds its Api's client once, in this process,
// and runs calls (h) and listener registrations (d, doRegisterEventListener, c) on it.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.api.internal.UnregisterListenerMethod;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the Api's client once, on first use, and runs each call, registration or unregistration
 * directly on the calling thread, completing its task there. Settings and h's method argument are
 * ignored, whereas Google Play services hands calls to its API manager.
 */
public abstract class GoogleApi<O> {
    private final Context context;
    private final c.e.b.a.e.n.a_2<O> api;
    private c.e.b.a.e.n.a_2.f_2 apiClient;
    private final Map<c.e.b.a.e.n.l.i_2.a_2<?>, UnregisterListenerMethod<?>> registrations = new HashMap<>();

    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }

    public GoogleApi(Context context, c.e.b.a.e.n.a_2<O> api, Settings settings) {
        this.context = context;
        this.api = api;
    }

    private synchronized c.e.b.a.e.n.a_2.f_2 client() {
        if (apiClient == null) {
            apiClient = api.b.c(context, Looper.getMainLooper(), new c.e.b.a.e.p.c_2(), null, null, null);
        }
        return apiClient;
    }

    // doRead/doWrite
    @SuppressWarnings("unchecked")
    public final <A extends c.e.b.a.e.n.a_2.f_2, R> Task<R> h(int method, TaskApiCall<A, R> call) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        try {
            call.doExecute((A) client(), source);
        } catch (RemoteException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    // registerListener
    public final <L> c.e.b.a.e.n.l.i_2<L> d(L listener, String listenerType) {
        return new c.e.b.a.e.n.l.i_2<>(listener, listenerType);
    }

    @SuppressWarnings("unchecked")
    public final <A extends c.e.b.a.e.n.a_2.f_2> Task<Void> doRegisterEventListener(
            RegisterListenerMethod<A> register, UnregisterListenerMethod<A> unregister) {
        synchronized (registrations) {
            registrations.put(register.holder.c, unregister);
        }
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        try {
            register.registerListener((A) client(), source);
        } catch (RemoteException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    // doUnregisterEventListener
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Task<Boolean> c(c.e.b.a.e.n.l.i_2.a_2<?> key) {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        UnregisterListenerMethod unregister;
        synchronized (registrations) {
            unregister = registrations.remove(key);
        }
        if (unregister == null) {
            source.setResult(false);
            return source.getTask();
        }
        try {
            unregister.unregisterListener(client(), source);
        } catch (RemoteException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
