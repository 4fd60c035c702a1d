// Stand-in for Cast's Cast class (not served): c_4 = Cast.CastApi, which lives in Google Play services (absent: null).
package c.e.b.a.d;

public final class e_2 {
    public static Object c_4;
}
