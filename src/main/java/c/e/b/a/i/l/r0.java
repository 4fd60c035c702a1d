package c.e.b.a.i.l;

/** Listener of a connection's events: c9 initiated, b5 result, R9 disconnected, U3 bandwidth changed. */
public abstract class r0 {
  public abstract void c9(m1 event);

  public abstract void b5(o1 event);

  public abstract void R9(q1 event);

  public abstract void U3(k1 event);
}
