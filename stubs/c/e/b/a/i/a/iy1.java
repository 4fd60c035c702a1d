// Stand-in for Google Mobile Ads' "initialization unavailable" status (not served).
package c.e.b.a.i.a;

public final class iy1 {
    public iy1(ey1 manager) {
    }
}
