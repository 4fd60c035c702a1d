/*
 * Sends discovery events across a binder. Each method puts its argument into the parcel from S0()
 * and hands it to O2 with a code number. DiscoveryListenerStub.S0 uses the same codes to pick the
 * matching method: 2 found, 3 lost, 4 updated.
 */
package app.nearby.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 对端发现监听器代理类
 * */
public final class DiscoveryListenerProxy extends ProxyBase implements IDiscoveryListener {

    public DiscoveryListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.internal.connection.IDiscoveryListener");
    }

    @Override
    public final void onEndpointFound(DiscoveredEndpoint discoveredEndpoint) throws RemoteException {
        Parcel parcel = S0();
        ParcelHelper.b(parcel, discoveredEndpoint);
        O2(2, parcel);
    }

    @Override
    public final void onEndpointUpdated(EndpointUpdate endpointUpdate) throws RemoteException {
        Parcel parcel = S0();
        ParcelHelper.b(parcel, endpointUpdate);
        // Updated uses code 4 and lost uses code 3, so the codes do not follow the method order.
        // Keep them matched with the stub's switch.
        O2(4, parcel);
    }

    @Override
    public final void onEndpointLost(EndpointName endpointName) throws RemoteException {
        Parcel parcel = S0();
        ParcelHelper.b(parcel, endpointName);
        O2(3, parcel);
    }
}
