package c.e.b.a.i.l;

/** A connection's end: the endpoint (c). */
public final class q1 {
  public final String c;

  public q1(String c) {
    this.c = c;
  }
}
