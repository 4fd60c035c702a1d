// Stand-in for Google Play services' Nearby AdvertisingOptions (not served): the strategy (c).
package c.e.b.a.k.b;

public final class a_2 {
    public k c;

    public a_2(Object unused) {
    }
}
