package c.e.b.a.i.l;

import com.google.android.gms.common.api.Status;

/** Notifies the lifecycle callback of a connection's result. */
public final class c_2 extends l<c.e.b.a.k.b.c_2> {

  public final o1 a;
  public final Status b;

  public c_2(o1 a, Status b) {
    super(null);
    this.a = a;
    this.b = b;
  }

  @Override
  public final void a(c.e.b.a.k.b.c_2 listener) {
    listener.b(a.c, new c.e.b.a.k.b.d_2(b));
  }
}
