package c.e.b.a.i.l;

/** Notifies the lifecycle callback that a connection ended. */
public final class d_2 extends l<c.e.b.a.k.b.c_2> {

  public final q1 a;

  public d_2(q1 a) {
    super(null);
    this.a = a;
  }

  @Override
  public final void a(c.e.b.a.k.b.c_2 listener) {
    listener.c(a.c);
  }
}
