// Stand-in for Google Mobile Ads' request configuration parcel (not served).
package c.e.b.a.i.a;

public final class xy1 {
    public xy1(c.e.b.a.a.j configuration) {
    }
}
