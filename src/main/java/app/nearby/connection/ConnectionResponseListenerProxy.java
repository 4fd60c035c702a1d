/*
 * Client-side binder proxy for IConnectionResponseListener. It only passes its interface
 * descriptor string to ProxyBase and adds no methods.
 */
package app.nearby.connection;

import android.os.IBinder;

public final class ConnectionResponseListenerProxy extends ProxyBase implements IConnectionResponseListener {
    public ConnectionResponseListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.internal.connection.IConnectionResponseListener");
    }
}
