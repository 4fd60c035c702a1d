// Stand-in for Google Play services' Nearby ConnectionInfo (not served): the other side's name (a) and
// whether the connection was requested by the other side (b).
package c.e.b.a.k.b;

public final class b_2 {
    public final String a;
    public final boolean b;

    public b_2(String endpointName, boolean isIncomingConnection) {
        this.a = endpointName;
        this.b = isIncomingConnection;
    }
}
