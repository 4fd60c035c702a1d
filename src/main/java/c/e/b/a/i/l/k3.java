/*
 * Receives four kinds of service event and forwards each one, wrapped in a matching type, to the
 * stored listener's a method. c9 adds the endpoint id to set d. b5 removes the id from d and adds
 * it to set e only when the decoded status passes s(). R9 removes the id from e.
 */
package c.e.b.a.i.l;

import androidx.collection.ArraySet;
import app.nearby.connection.ConnectionsServiceClient;
import b.a0.v;
import com.google.android.gms.common.api.Status;

import java.util.Set;

public final class k3 extends r0 {

  public final Set<String> d = new ArraySet<>(0);

  public final Set<String> e = new ArraySet<>(0);

  public final c.e.b.a.e.n.l.i_2<c.e.b.a.k.b.c_2> c_4;

  public k3(c.e.b.a.e.n.l.i_2<c.e.b.a.k.b.c_2> listener) {
    v.o(listener);
    this.c_4 = listener;
  }

  @Override
  public  final synchronized void R9(q1 event) {
    e.remove(event.c);

    c_4.a(new d_2(event));
  }

  @Override
  public final synchronized void b5(o1 event) {
    d.remove(event.c);
    Status status = ConnectionsServiceClient.O(event.d);
    if(status.s()) {
      e.add(event.c);
      c_4.a(new c_2(event, status));
    }else {
      c_4.a(new c_2(event, status));
    }
  }

  @Override
  public final synchronized void c9(m1 event) {
    d.add(event.c);

    c_4.a(new b_2(event));
  }

  /**
   * Unlike the other three handlers, this one is not synchronized and touches neither set.
   */
  @Override
  public final void U3(k1 event) {

    c_4.a(new e_2(event));
  }
}
