// Stand-in for Google Mobile Ads' adapter status provider (not served).
package c.e.b.a.i.a;

public final class v7 {
}
