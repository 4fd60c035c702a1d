// Stand-in for Google Play services' OnFailureListener (not served).
package c.e.b.a.m;

public interface d_2 {
    void c(Exception e);
}
