package app.nearby.connection;

/** Listener of found and lost endpoints; notifies the app's EndpointDiscoveryCallback holder. */
public final class EndpointDiscoveryListener extends DiscoveryListenerStub {
    private final c.e.b.a.e.n.l.i_2<c.e.b.a.k.b.g_2> listener;

    public EndpointDiscoveryListener(c.e.b.a.e.n.l.i_2<c.e.b.a.k.b.g_2> listener) {
        this.listener = listener;
    }

    @Override
    public final void onEndpointFound(DiscoveredEndpoint discoveredEndpoint) {
        this.listener.a(new c.e.b.a.i.l.i_2(discoveredEndpoint));
    }

    @Override
    public final void onEndpointUpdated(EndpointUpdate endpointUpdate) {
        // The app's callback has nothing for updates.
    }

    @Override
    public final void onEndpointLost(EndpointName endpointName) {
        this.listener.a(new c.e.b.a.i.l.j(endpointName));
    }
}
