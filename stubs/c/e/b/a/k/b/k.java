// Stand-in for Google Play services' Nearby Strategy (not served): f is the one strategy the app uses.
package c.e.b.a.k.b;

public final class k {
    public static final k f = new k();

    private k() {
    }
}
