package app.nearby.connection;

/**
 * Parameters of a connection request: the result listener (c), the requesting user's name (f),
 * the endpoint asked for (g) and the listener of the connection's events (i).
 */
public final class ConnectionRequest {
    public c.e.b.a.i.l.f1 c;
    public String f;
    public String g;
    public c.e.b.a.i.l.r0 i;

    public ConnectionRequest(EmptyParcelHolder unused) {
    }
}
