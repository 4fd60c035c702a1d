/*
 * Binder proxy for IDiscoveryCallback that only supplies its interface descriptor to ProxyBase and
 * adds no calls.
 */
package app.nearby.connection;

import android.os.IBinder;

public final class DiscoveryCallbackProxy extends ProxyBase implements IDiscoveryCallback {
    public DiscoveryCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.internal.connection.IDiscoveryCallback");
    }
}
