package app.nearby.connection;

public final class ConnectionRequestCall implements ClientOperation {
    public final String endpointId;
    public final String endpointName;
    public final c.e.b.a.e.n.l.i_2 listener;

    @Override
    public final void execute(ConnectionsServiceClient connectionsServiceClient, c.e.b.a.e.n.l.d_2 callback) {
        try {
            String endpointId = this.endpointId;
            String endpointName = this.endpointName;
            c.e.b.a.e.n.l.i_2 listener = this.listener;
            c.e.b.a.i.l.k3 registration = new c.e.b.a.i.l.k3(listener);
            // The registration is stored on the client before the request is built, and the same
            // instance goes into request.i.
            connectionsServiceClient.I.add(registration);
            IConnectionsService service = (IConnectionsService) connectionsServiceClient.n();
            ConnectionRequest request = new ConnectionRequest(null);
            request.c = new ResultCallbackAdapter(callback);
            request.f = endpointId;
            request.g = endpointName;
            request.i = registration;
            service.q5(request);
        } catch (Throwable thrown) {
            // The original throwable propagates unchanged rather than wrapped, so callers see the
            // exact exception type.
            throw sneakyThrow(thrown);
        }
    }

    public ConnectionRequestCall(String endpointId, String endpointName, c.e.b.a.e.n.l.i_2 listener) {
        this.endpointId = endpointId;
        this.endpointName = endpointName;
        this.listener = listener;
    }

    // Rethrows checked exceptions of the remote call without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
