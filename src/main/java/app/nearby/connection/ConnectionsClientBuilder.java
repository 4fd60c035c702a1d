/*
 * Factory that the API in NearbyConnectionsClient uses to create a ConnectionsServiceClient. It
 * passes the context, looper, settings and both listener objects straight through, and ignores the
 * options argument.
 */
package app.nearby.connection;

import android.content.Context;
import android.os.Looper;

public final class ConnectionsClientBuilder extends c.e.b.a.e.n.a_2.a_3 {
    @Override
    public final c.e.b.a.e.n.a_2.f_2 c(Context context, Looper looper, c.e.b.a.e.p.c_2 settings, Object options,
            c.e.b.a.e.n.e_2.b_2 callbacks, c.e.b.a.e.n.e_2.c_2 failedListener) {
        return new ConnectionsServiceClient(context, looper, settings, callbacks, failedListener);
    }
}
