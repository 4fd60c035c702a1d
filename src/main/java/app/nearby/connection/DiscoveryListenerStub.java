/*
 * Receiving side of the discovery listener. S0 reads the argument for codes 2, 3 and 4 with the
 * matching CREATOR. It then calls onEndpointFound, onEndpointLost or onEndpointUpdated, which
 * subclasses implement.
 */
package app.nearby.connection;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class DiscoveryListenerStub extends StubBase implements IDiscoveryListener {

    public DiscoveryListenerStub() {
        super("com.google.android.gms.nearby.internal.connection.IDiscoveryListener");
    }

    @Override
    public final boolean S0(int i, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        boolean handled = true;
        switch (i) {
            case 2:
                onEndpointFound((DiscoveredEndpoint) ParcelHelper.a(parcel, DiscoveredEndpoint.CREATOR));
                break;
            case 3:
                onEndpointLost((EndpointName) ParcelHelper.a(parcel, EndpointName.CREATOR));
                break;
            case 4:
                onEndpointUpdated((EndpointUpdate) ParcelHelper.a(parcel, EndpointUpdate.CREATOR));
                break;
            default:
                // Any other code returns false, so the transaction is reported as unhandled here.
                // The reply and flags arguments are never used.
                handled = false;
                break;
        }
        return handled;
    }
}
