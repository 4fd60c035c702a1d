/*
 * Passes the name of the stored EndpointName to the listener's a method when this event is
 * delivered.
 */
package c.e.b.a.i.l;

import app.nearby.connection.EndpointName;
import c.e.b.a.k.b.g_2;

public final class j extends l<g_2> {

  public final EndpointName a;

  public j(EndpointName a) {
    super(null);
    this.a = a;
  }
  @Override
  public final void a(g_2 listener) {
    listener.a(a.name);
  }
}
