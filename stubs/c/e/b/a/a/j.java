// Stand-in for Google Mobile Ads' RequestConfiguration (not served): a, b = child/under-age tags, -1 unspecified.
package c.e.b.a.a;

public final class j {
    public int a = -1;
    public int b = -1;
}
