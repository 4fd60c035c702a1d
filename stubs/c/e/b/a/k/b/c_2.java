// Stand-in for Google Play services' Nearby ConnectionLifecycleCallback (not served): a initiated, b result, c disconnected.
package c.e.b.a.k.b;

public abstract class c_2 {
    public abstract void a(String endpointId, b_2 info);

    public abstract void b(String endpointId, d_2 resolution);

    public abstract void c(String endpointId);
}
