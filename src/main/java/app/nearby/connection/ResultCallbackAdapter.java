/*
 * Receives a status code from the service through Binder transaction code 2 and completes the held
 * result callback. A status for which s() is true goes to callback.a; any other status goes to
 * callback.b.
 */
package app.nearby.connection;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

/** The result listener of an operation: hands the service's status code to the operation's result holder. */
public final class ResultCallbackAdapter extends StubBase implements c.e.b.a.i.l.f1 {
    private final c.e.b.a.e.n.l.d_2 callback;

    public ResultCallbackAdapter(c.e.b.a.e.n.l.d_2 callback) {
        super("com.google.android.gms.nearby.internal.connection.IResultListener");
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void a(int statusCode) {
        Status status = ConnectionsServiceClient.O(statusCode);
        if (status.s()) {
            this.callback.a(status);
        } else {
            this.callback.b(status);
        }
    }

    @Override
    public final boolean S0(int code, Parcel parcel, Parcel reply, int flags) {
        // Any other transaction code returns false, so the call is reported as unhandled.
        if (code != 2) {
            return false;
        }
        // After the interface token, which StubBase.onTransact has already checked, the parcel
        // carries only the status code int.
        a(parcel.readInt());
        return true;
    }
}
