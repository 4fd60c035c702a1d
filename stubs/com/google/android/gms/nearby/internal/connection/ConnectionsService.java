// Stand-in for the Nearby Connections service of the Google Play services process (not served): in this
// process it keeps one user per Context, the meeting each advertises and the connections between users, and
// calls the plumbing's listeners back on the main looper, one post per callback.
package com.google.android.gms.nearby.internal.connection;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import app.nearby.connection.ConnectionInfo;
import app.nearby.connection.ConnectionOptions;
import app.nearby.connection.ConnectionRequest;
import app.nearby.connection.DiscoveredEndpoint;
import app.nearby.connection.AcceptConnectionRequest;
import app.nearby.connection.EndpointName;
import app.nearby.connection.IConnectionsService;
import app.nearby.connection.IDiscoveryListener;
import app.nearby.connection.ListenerWrapper;
import app.nearby.connection.StatusCallbackStub;
import app.nearby.connection.StatusResponse;
import c.e.b.a.i.l.f1;
import c.e.b.a.i.l.m1;
import c.e.b.a.i.l.m2;
import c.e.b.a.i.l.o1;
import c.e.b.a.i.l.q1;
import c.e.b.a.i.l.r0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Simulates the Nearby Connections service inside this process. Each Context maps to a user with a
 * four-character id, and advertisers and discoverers meet through the static user map. Connection
 * calls update both users' entries under one class lock, and each callback is posted to the main
 * looper instead of crossing Binder.
 */
public final class ConnectionsService implements IConnectionsService {
    public static final int SUCCESS = 0, ALREADY_ADVERTISING = 8001, ALREADY_DISCOVERING = 8002,
            ALREADY_CONNECTED = 8003, CONNECTION_REJECTED = 8004, NOT_CONNECTED = 8005, ENDPOINT_UNKNOWN = 8011;

    private static final Map<Context, ConnectionsService> users = new LinkedHashMap<>();
    private static final Random random = new Random();

    public final String endpointId;
    private final Context appContext;
    private String advertisedName;
    private String advertisedServiceId;
    private r0 advertisingListener;
    private String discoveryServiceId;
    private IDiscoveryListener discoveryListener;
    private final Map<String, Connection> connections = new HashMap<>();

    // One side of a connection: the listener of its events, its payload listener once accepted, its state.
    private static final class Connection {
        final r0 listener;
        ListenerWrapper payloads;
        boolean accepted;
        boolean connected;

        Connection(r0 listener) {
            this.listener = listener;
        }
    }

    private interface Callback {
        void call() throws RemoteException;
    }

    private ConnectionsService(String endpointId, Context appContext) {
        this.endpointId = endpointId;
        this.appContext = appContext;
    }

    // The user of a Context (a new Application is a new run: the users of the last one are gone).
    public static synchronized ConnectionsService forContext(Context context) {
        ConnectionsService user = users.get(context);
        if (user == null) {
            Context app = context.getApplicationContext();
            // The first stored user's Application is compared with this one, and a different
            // Application clears every user, since the static map would otherwise keep users from
            // an earlier run.
            if (!users.isEmpty() && users.values().iterator().next().appContext != app) {
                users.clear();
            }
            String id;
            do {
                // The draw runs from 36^3 up to 36^4-1, so the id always has exactly four base-36
                // digits with no leading zero; for example, 46656 gives 1000. The loop draws again
                // for any id already held.
                id = Integer.toString(36 * 36 * 36 + random.nextInt(35 * 36 * 36 * 36), 36).toUpperCase();
            } while (find(id) != null);
            user = new ConnectionsService(id, app);
            users.put(context, user);
        }
        return user;
    }

    private static ConnectionsService find(String endpointId) {
        for (ConnectionsService user : users.values()) {
            if (user.endpointId.equals(endpointId)) return user;
        }
        return null;
    }

    private static void post(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                callback.call();
            } catch (RemoteException e) {
                Log.w("NearbyConnections", "Listener call failed", e);
            }
        });
    }

    private static void result(final f1 listener, final int statusCode) {
        if (listener != null) post(() -> listener.a(statusCode));
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void startAdvertising(final StatusCallbackStub result, final String name, String serviceId, r0 listener) {
        synchronized (ConnectionsService.class) {
            if (advertisedName != null) {
                post(() -> result.onResult(new StatusResponse(ALREADY_ADVERTISING, null)));
                return;
            }
            advertisedName = name;
            advertisedServiceId = serviceId;
            advertisingListener = listener;
            post(() -> result.onResult(new StatusResponse(SUCCESS, name)));
            for (ConnectionsService user : users.values()) {
                user.found(this);
            }
        }
    }

    // Tells this user, if it discovers the advertiser's service, that the advertiser was found.
    private void found(ConnectionsService advertiser) {
        final IDiscoveryListener listener = discoveryListener;
        if (advertiser != this && listener != null && advertiser.advertisedServiceId.equals(discoveryServiceId)) {
            final DiscoveredEndpoint endpoint = new DiscoveredEndpoint(advertiser.endpointId,
                    advertiser.advertisedServiceId, advertiser.advertisedName, null);
            post(() -> listener.onEndpointFound(endpoint));
        }
    }

    @Override
    public void stopAdvertising() {
        synchronized (ConnectionsService.class) {
            if (advertisedName == null) return;
            for (ConnectionsService user : users.values()) {
                final IDiscoveryListener listener = user.discoveryListener;
                if (user != this && listener != null && advertisedServiceId.equals(user.discoveryServiceId)) {
                    post(() -> listener.onEndpointLost(new EndpointName(endpointId)));
                }
            }
            advertisedName = null;
            advertisedServiceId = null;
            advertisingListener = null;
        }
    }

    @Override
    public void startDiscovery(ConnectionInfo params) {
        synchronized (ConnectionsService.class) {
            // A second discovery call fails with ALREADY_DISCOVERING, while stopDiscovery reports
            // no result at all.
            if (discoveryListener != null) {
                result(params.c, ALREADY_DISCOVERING);
                return;
            }
            discoveryServiceId = params.e;
            discoveryListener = params.d;
            result(params.c, SUCCESS);
            for (ConnectionsService user : users.values()) {
                if (user.advertisedName != null) found(user);
            }
        }
    }

    @Override
    public void stopDiscovery() {
        synchronized (ConnectionsService.class) {
            discoveryListener = null;
            discoveryServiceId = null;
        }
    }

    // Request: the advertiser is told first, then the requester.
    @Override
    public void q5(final ConnectionRequest params) {
        synchronized (ConnectionsService.class) {
            final ConnectionsService advertiser = find(params.g);
            if (advertiser == null || advertiser == this || advertiser.advertisedName == null) {
                result(params.c, ENDPOINT_UNKNOWN);
                return;
            }
            if (connections.containsKey(advertiser.endpointId)) {
                result(params.c, ALREADY_CONNECTED);
                return;
            }
            final r0 advertiserListener = advertiser.advertisingListener;
            // Both sides get a Connection at once, so a repeat request meets ALREADY_CONNECTED
            // even before either side accepts.
            connections.put(advertiser.endpointId, new Connection(params.i));
            advertiser.connections.put(endpointId, new Connection(advertiserListener));
            final m1 incoming = new m1(endpointId, params.f, null, true, null);
            final m1 outgoing = new m1(advertiser.endpointId, advertiser.advertisedName, null, false, null);
            result(params.c, SUCCESS);
            post(() -> advertiserListener.c9(incoming));
            post(() -> params.i.c9(outgoing));
        }
    }

    // Accept: when both sides have accepted, each is told the connection is made (this side first).
    @Override
    public void C2(AcceptConnectionRequest params) {
        synchronized (ConnectionsService.class) {
            final Connection mine = connections.get(params.e);
            ConnectionsService other = find(params.e);
            if (mine == null || other == null) {
                result(params.c, ENDPOINT_UNKNOWN);
                return;
            }
            if (mine.accepted) {
                result(params.c, ALREADY_CONNECTED);
                return;
            }
            mine.accepted = true;
            mine.payloads = params.g;
            result(params.c, SUCCESS);
            final Connection theirs = other.connections.get(endpointId);
            // Only the second of the two accepts marks both sides connected and posts both
            // results; the first accept gets just its SUCCESS status.
            if (theirs.accepted) {
                mine.connected = theirs.connected = true;
                final String otherId = other.endpointId;
                post(() -> mine.listener.b5(new o1(otherId, SUCCESS)));
                post(() -> theirs.listener.b5(new o1(endpointId, SUCCESS)));
            }
        }
    }

    // Reject (the other phone's user says no): both sides are told the connection was rejected.
    public void rejectConnection(String otherId) {
        synchronized (ConnectionsService.class) {
            final Connection mine = connections.remove(otherId);
            ConnectionsService other = find(otherId);
            final Connection theirs = other == null ? null : other.connections.remove(endpointId);
            if (mine != null) post(() -> mine.listener.b5(new o1(otherId, CONNECTION_REJECTED)));
            if (theirs != null) post(() -> theirs.listener.b5(new o1(endpointId, CONNECTION_REJECTED)));
        }
    }

    // Send: every endpoint must be connected; each receives the payload on its payload listener.
    @Override
    public void W5(m2 params) {
        synchronized (ConnectionsService.class) {
            List<Connection> targets = new ArrayList<>();
            // Targets are collected before anything is delivered, so one unconnected endpoint
            // fails the whole send with NOT_CONNECTED.
            for (String id : params.d) {
                Connection mine = connections.get(id);
                ConnectionsService other = find(id);
                if (mine == null || !mine.connected || other == null) {
                    result(params.c, NOT_CONNECTED);
                    return;
                }
                targets.add(other.connections.get(endpointId));
            }
            result(params.c, SUCCESS);
            final ConnectionOptions received = new ConnectionOptions(endpointId, params.e, false);
            for (final Connection target : targets) {
                post(() -> target.payloads.onPayloadReceived(received));
            }
        }
    }

    // Disconnect: the other side is told the connection ended.
    @Override
    public void disconnect(String otherId) {
        synchronized (ConnectionsService.class) {
            connections.remove(otherId);
            ConnectionsService other = find(otherId);
            final Connection theirs = other == null ? null : other.connections.remove(endpointId);
            if (theirs != null) post(() -> theirs.listener.R9(new q1(endpointId)));
        }
    }
}
