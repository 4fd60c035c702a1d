/*
 * Turns a StatusResponse code into a Status through ConnectionsServiceClient.O and forwards it to
 * the held callback. When status.s() is true the callback gets a StatusResult carrying
 * statusResponse.d; otherwise it gets the bare status.
 */
package app.nearby.connection;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallback extends StatusCallbackStub {

    /**
     * Set once in the constructor. Each onResult call reaches exactly one of its two methods.
     */
    public final c.e.b.a.e.n.l.d_2<Object> callback;

    @Override
    public final void onResult(StatusResponse statusResponse) {
        Status status = ConnectionsServiceClient.O(statusResponse.c);
        if (status.s()) {
            // 执行成功
            this.callback.a(new StatusResult(status, statusResponse.d));
        } else {
            // 执行失败
            this.callback.b(status);
        }
    }

    public StatusResultCallback(c.e.b.a.e.n.l.d_2<Object> callback) {
        b.a0.v.o(callback);
        this.callback = callback;
    }

}
