// Stand-in for Google Play services' Nearby EndpointDiscoveryCallback (not served): a = endpoint lost
// (found endpoints are handled by the plumbing's own notifier c.e.b.a.i.l.i_2).
package c.e.b.a.k.b;

public abstract class g_2 {
    public abstract void a(String endpointId);
}
