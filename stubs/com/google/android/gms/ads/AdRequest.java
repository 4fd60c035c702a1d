// Stand-in for Google Mobile Ads' AdRequest (not served); a_2 = AdRequest.Builder.
package c.e.b.a.a;

public final class d_2 {
    public d_2(a_2 builder, Object parcel) {
    }

    public static final class a_2 {
    }
}
