package c.e.b.a.i.l;

/** Notifies of a connection's changed bandwidth: the app's lifecycle callback has nothing for it. */
public final class e_2 extends l<c.e.b.a.k.b.c_2> {

  public final k1 a;

  public e_2(k1 a) {
    super(null);
    this.a = a;
  }

  @Override
  public final void a(c.e.b.a.k.b.c_2 listener) {
  }
}
