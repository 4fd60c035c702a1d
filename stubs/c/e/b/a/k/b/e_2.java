// Stand-in for Google Play services' Nearby ConnectionsClient (not served): i accepts a connection.
package c.e.b.a.k.b;

import android.content.Context;
import com.google.android.gms.tasks.Task;

public abstract class e_2 extends c.e.b.a.e.n.d_2<Object> {
    public e_2(Context context, c.e.b.a.e.n.a_2<Object> api, c.e.b.a.e.n.d_2.a_2 settings) {
        super(context, api, settings);
    }

    public abstract Task<Void> i(String endpointId, i_2 payloadCallback);
}
