// Stand-in for Google Play services' GoogleApiClient (not served): only its two callback types are named.
package c.e.b.a.e.n;

public abstract class e_2 {
    // ConnectionCallbacks
    public interface b_2 {
    }

    // OnConnectionFailedListener
    public interface c_2 {
    }
}
