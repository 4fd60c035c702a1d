// Stand-in for Google Play services' ClientSettings (not served): handed to a client builder, carries nothing here.
package c.e.b.a.e.p;

public final class c_2 {
}
