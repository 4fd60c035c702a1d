package c.e.b.a.i.l;

/** A connection's result: the endpoint (c) and the status code (d). */
public final class o1 {
  public final String c;
  public final int d;

  public o1(String c, int d) {
    this.c = c;
    this.d = d;
  }
}
