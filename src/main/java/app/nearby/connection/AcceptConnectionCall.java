/*
 * Accepts an incoming connection on the Nearby service. execute wraps the payload listener holder
 * in a ListenerWrapper, records it in the service client's H set, and sends an accept request that
 * carries the endpoint id, a ResultCallbackAdapter around the callback, and the wrapper. A checked
 * exception from the remote call is rethrown unchanged through sneakyThrow.
 */
package app.nearby.connection;

/** Accepts a connection: the endpoint (serviceId holds its id) and the holder of its payload listener. */
public final class AcceptConnectionCall implements ClientOperation {
    public final String serviceId;
    public final c.e.b.a.e.n.l.i_2 listener;

    @Override
    public final void execute(ConnectionsServiceClient connectionsServiceClient, c.e.b.a.e.n.l.d_2 callback) {
        try {
            String serviceId = this.serviceId;
            c.e.b.a.e.n.l.i_2 listener = this.listener;
            ListenerWrapper wrapper = new ListenerWrapper(listener);
            // The wrapper is added to H before the remote call, so it stays referenced there even
            // if C2 throws.
            connectionsServiceClient.H.add(wrapper);
            IConnectionsService service = (IConnectionsService) connectionsServiceClient.n();
            AcceptConnectionRequest request = new AcceptConnectionRequest(null);
            request.c = new ResultCallbackAdapter(callback);
            request.e = serviceId;
            request.g = wrapper;
            service.C2(request);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public AcceptConnectionCall(String serviceId, c.e.b.a.e.n.l.i_2 listener) {
        this.serviceId = serviceId;
        this.listener = listener;
    }

    // Rethrows checked exceptions of the remote call without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
