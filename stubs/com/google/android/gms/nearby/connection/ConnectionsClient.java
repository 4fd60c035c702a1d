// Stand-in for Google Play services' Nearby ConnectionsClient (not served): acceptConnection is the one call the app makes on it directly.
package com.google.android.gms.nearby.connection;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

public abstract class ConnectionsClient extends GoogleApi<Object> {
    public ConnectionsClient(Context context, c.e.b.a.e.n.a_2<Object> api, GoogleApi.Settings settings) {
        super(context, api, settings);
    }

    public abstract Task<Void> acceptConnection(String endpointId, PayloadCallback payloadCallback);
}
