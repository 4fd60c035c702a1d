package c.e.b.a.i.l;

public abstract class l<T> implements c.e.b.a.e.n.l.i_2.b_2<T> {

  // The marker argument is not used; it only selects this constructor.
  public l(j3 marker) {}

  @Override
  public void b() {}
}
