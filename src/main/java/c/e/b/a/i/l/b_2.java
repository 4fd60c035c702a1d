package c.e.b.a.i.l;

/** Notifies the lifecycle callback that a connection was initiated. */
public final class b_2 extends l<c.e.b.a.k.b.c_2> {

  public final m1 a;

  public b_2(m1 a) {
    super(null);
    this.a = a;
  }

  @Override
  public final void a(c.e.b.a.k.b.c_2 listener) {
    listener.a(a.c, new c.e.b.a.k.b.b_2(a.d, a.f));
  }
}
