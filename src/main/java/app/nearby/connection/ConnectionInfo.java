/*
 * Bundles the parameters of a start-discovery call, turning each Binder argument into a usable
 * listener in the constructor.
 */
package app.nearby.connection;

import android.os.IBinder;
import android.os.IInterface;

import c.e.b.a.i.l.f1;
import c.e.b.a.i.l.g1;

import com.google.android.gms.nearby.connection.DiscoveryOptions;

/**
 * Parameters of starting discovery: the result listener (c), the discovery listener (d), the service id (e),
 * the duration (f), the options (g) and the discovery callback (h). The listeners come as Binders.
 */
public final class ConnectionInfo {
    public f1 c;
    public IDiscoveryListener d;
    public String e;
    public long f;
    public DiscoveryOptions g;
    public IDiscoveryCallback h;

    public ConnectionInfo(IBinder resultListener, IBinder discoveryListener, String serviceId, long durationMillis,
            DiscoveryOptions options, IBinder discoveryCallback) {
        // Each Binder is handled the same way. A null Binder gives a null field. If
        // queryLocalInterface returns an object of the expected type from this process, that
        // object is used directly; otherwise the Binder is wrapped.
        IInterface local = resultListener == null ? null
                : resultListener.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IResultListener");
        // When no local f1 is found, resultListener is wrapped in a new g1.
        this.c = local instanceof f1 ? (f1) local : resultListener == null ? null : new g1(resultListener);
        local = discoveryListener == null ? null
                : discoveryListener.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IDiscoveryListener");
        // A remote discovery listener is wrapped in a DiscoveryListenerProxy, which calls it
        // through its Binder.
        this.d = local instanceof IDiscoveryListener ? (IDiscoveryListener) local
                : discoveryListener == null ? null : new DiscoveryListenerProxy(discoveryListener);
        this.e = serviceId;
        // ConnectionsServiceClient.startDiscovery always passes 0 here.
        this.f = durationMillis;
        this.g = options;
        // ConnectionsServiceClient.startDiscovery passes null for this Binder, so on that path h
        // ends up null.
        local = discoveryCallback == null ? null
                : discoveryCallback.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IDiscoveryCallback");
        this.h = local instanceof IDiscoveryCallback ? (IDiscoveryCallback) local
                : discoveryCallback == null ? null : new DiscoveryCallbackProxy(discoveryCallback);
    }
}
