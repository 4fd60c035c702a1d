// Stand-in for Google Mobile Ads' client singletons (not served): b = client factory, f = flag reader.
package c.e.b.a.i.a;

public final class bw1 {
    public static final bw1 i = new bw1();
    public final tv1 b = new tv1();
    public final sz1 f = new sz1();
}
