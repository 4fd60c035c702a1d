package app.nearby.connection;

/** One operation of the client, run on the connected service client; it reports to the result holder. */
public interface ClientOperation {
    void execute(ConnectionsServiceClient connectionsServiceClient, c.e.b.a.e.n.l.d_2 callback);
}
