// Stand-in for Google Mobile Ads' client API factory (not served).
package c.e.b.a.i.a;

public final class tv1 {
}
