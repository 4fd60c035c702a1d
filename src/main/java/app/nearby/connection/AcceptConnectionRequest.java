package app.nearby.connection;

/** Parameters of accepting a connection: the result listener (c), the endpoint (e) and its payload listener (g). */
public final class AcceptConnectionRequest {
    public c.e.b.a.i.l.f1 c;
    public String e;
    public ListenerWrapper g;

    public AcceptConnectionRequest(EmptyParcelHolder unused) {
    }
}
