package app.nearby.connection;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The Nearby Connections service of Google Play services, as the client sees it
 * (ConnectionsServiceClient.n() returns it).
 */
public interface IConnectionsService extends IInterface {
    void startAdvertising(StatusCallbackStub result, String name, String serviceId, c.e.b.a.i.l.r0 listener) throws RemoteException;

    void stopAdvertising() throws RemoteException;

    void startDiscovery(ConnectionInfo params) throws RemoteException;

    void stopDiscovery() throws RemoteException;

    // request a connection
    void q5(ConnectionRequest params) throws RemoteException;

    // accept a connection
    void C2(AcceptConnectionRequest params) throws RemoteException;

    // send a payload
    void W5(c.e.b.a.i.l.m2 params) throws RemoteException;

    void disconnect(String endpointId) throws RemoteException;
}
