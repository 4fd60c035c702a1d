// Stand-in for Cast's IReconnectionService Binder interface (not served).
package app.cast.framework.ipc;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface m0 extends IInterface {
    int K7(Intent intent, int flags, int startId) throws RemoteException;

    void b6() throws RemoteException;

    IBinder o4(Intent intent) throws RemoteException;

    void onDestroy() throws RemoteException;
}
