package c.e.b.a.i.l;

import c.e.b.a.e.n.b_2;
import c.e.b.a.e.n.l.d_2;
import c.e.b.a.m.h_2;
import com.google.android.gms.common.api.Status;

public final class k0<T>  implements d_2<T> {

  public final h_2<Void> a;

  public k0(h_2<Void> a) {
    this.a = a;
  }

  @Override
  public final void a(T t) {
    a.a.o(null);
  }

  @Override
  public final void b(Status status) {
    a.a.n(new b_2(status));
  }
}
