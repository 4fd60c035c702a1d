// Stand-in for Google Play services' Nearby entry point (not served): one Nearby Connections client per Context
// (the client of the app's own plumbing, which talks to the in-process stand-in service).
package c.e.b.a.k;

import android.content.Context;

import app.nearby.connection.NearbyConnectionsClient;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    private static final Map<Context, c.e.b.a.k.b.e_2> clients = new HashMap<>();

    public static synchronized c.e.b.a.k.b.e_2 a(Context context) {
        c.e.b.a.k.b.e_2 client = clients.get(context);
        if (client == null) {
            client = new NearbyConnectionsClient(context);
            clients.put(context, client);
        }
        return client;
    }
}
