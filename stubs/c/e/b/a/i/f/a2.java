// Stand-in for Cast's internal session helper factory handed to a CastSession (not served).
package c.e.b.a.i.f;

public final class a2 {
}
