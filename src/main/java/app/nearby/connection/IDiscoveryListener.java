package app.nearby.connection;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 对端发现监听器接口
 * */
public interface IDiscoveryListener extends IInterface {

    /**
     * 端点发现
     */
    void onEndpointFound(DiscoveredEndpoint endpoint) throws RemoteException;

    // 端点更新
    void onEndpointUpdated(EndpointUpdate endpointUpdate) throws RemoteException;

    // 端点丢失
    void onEndpointLost(EndpointName endpointName) throws RemoteException;
}
