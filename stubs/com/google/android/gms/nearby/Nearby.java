// Stand-in for Google Play services' Nearby entry point (not served): one Nearby Connections client per Context
// (the client of the app's own plumbing, which talks to the in-process stand-in service).
package com.google.android.gms.nearby;

import android.content.Context;

import app.nearby.connection.NearbyConnectionsClient;

import com.google.android.gms.nearby.connection.ConnectionsClient;

import java.util.HashMap;
import java.util.Map;

public final class Nearby {
    private static final Map<Context, ConnectionsClient> clients = new HashMap<>();

    public static synchronized ConnectionsClient getConnectionsClient(Context context) {
        ConnectionsClient client = clients.get(context);
        if (client == null) {
            client = new NearbyConnectionsClient(context);
            clients.put(context, client);
        }
        return client;
    }
}
