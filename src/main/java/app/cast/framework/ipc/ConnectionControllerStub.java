/*
 * Decodes incoming binder transactions for the connection controller and turns each one into work
 * on the owning CastSession. The stub assumes it is a CastSession.ConnectionController and reaches
 * the session through its this$0 field. Codes 1 to 3 take the session's ApiClient and queue a
 * join, launch or stop task. Code 4 updates session state, and code 5 returns a fixed number.
 */
package app.cast.framework.ipc;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.framework.CastSession;

import app.cast.common.api.ApiClient;
import app.cast.framework.ApplicationParams;
import app.cast.framework.JoinApplicationTask;
import app.cast.framework.LaunchApplicationTask;
import app.cast.framework.StopSessionTask;
import app.cast.internal.binder.BaseBinder;
import app.cast.internal.binder.ParcelUtils;

public abstract class ConnectionControllerStub extends BaseBinder implements ConnectionControllerInterface {

    public ConnectionControllerStub() {
        super("com.google.android.gms.cast.framework.ICastConnectionController");
    }

    /**
     * Dispatches an incoming call of the connection controller interface.
     */
    @Override
    public final boolean dispatchTransaction(int operation, Parcel in, Parcel out, int op) throws RemoteException {
        switch (operation) {
            case 1:
                // Arguments are read in the order the caller wrote them: two strings, the first
                // passed as the application id and the second as the session id.
                String appId = in.readString();
                String sessionId = in.readString();
                // The cast only succeeds when this stub is a CastSession.ConnectionController; any
                // other subclass gets a ClassCastException here.
                CastSession.ConnectionController joinController = (CastSession.ConnectionController) this;
                CastSession cast = joinController.this$0;
                ApiClient client = cast.apiClient;
                // When the session has no ApiClient, nothing is queued, yet the reply below still
                // reports no exception.
                if (client != null) {
                    // A null castApi throws a NullPointerException before any task is queued or
                    // any reply is written.
                    if (cast.castApi == null) {
                        throw null;
                    }
                    // The task's result is delivered to an OperationCallback of the session,
                    // tagged with the operation name.
                    client.execute(new JoinApplicationTask(client, appId, sessionId))
                            .setResultCallback(joinController.this$0.new OperationCallback("joinApplication"));
                }
                out.writeNoException();
                return true;
            case 2:
                String id = in.readString();
                // The second argument is an ApplicationParams, rebuilt from the parcel by
                // ParcelUtils using its CREATOR.
                ApplicationParams params = ParcelUtils.createParcelable(in, ApplicationParams.CREATOR);
                CastSession.ConnectionController launchController = (CastSession.ConnectionController) this;
                CastSession contr = launchController.this$0;
                ApiClient launchClient = contr.apiClient;
                if (launchClient != null) {
                    if (contr.castApi == null) {
                        throw null;
                    }
                    launchClient.execute(new LaunchApplicationTask(launchClient, id, params))
                            .setResultCallback(launchController.this$0.new OperationCallback("launchApplication"));
                }
                out.writeNoException();
                return true;
            case 3:
                String id2 = in.readString();
                CastSession contr3 = ((CastSession.ConnectionController) this).this$0;
                ApiClient stopClient = contr3.apiClient;
                if (stopClient != null) {
                    if (contr3.castApi == null) {
                        throw null;
                    }
                    // Unlike join and launch, the stop task is queued without a result callback.
                    stopClient.execute(new StopSessionTask(stopClient, id2));
                }
                out.writeNoException();
                return true;
            case 4:
                int type = in.readInt();
                // The integer read from the parcel is passed unchanged to the static
                // CastSession.updateState, along with the owning session.
                CastSession.updateState(((CastSession.ConnectionController) this).this$0, type);
                out.writeNoException();
                return true;
            case 5:
                out.writeNoException();
                // reports the library version
                out.writeInt(12451009);
                return true;
            // Unrecognised codes return false and write nothing to the reply parcel.
            default:
                return false;
        }
    }
}
