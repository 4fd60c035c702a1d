/*
 * Wraps another c_2 callback. It updates the NearbyConnectionsClient's per-endpoint state for each
 * event and then forwards the same arguments to the delegate.
 */
package c.e.b.a.i.l;

import app.nearby.connection.NearbyConnectionsClient;
import c.e.b.a.k.b.b_2;
import c.e.b.a.k.b.c_2;
import c.e.b.a.k.b.d_2;

public final class j0 extends c_2 {

  public final NearbyConnectionsClient b;
  public final c_2 a;

  public j0(NearbyConnectionsClient tracker, c_2 delegate) {
    this.b = tracker;
    this.a = delegate;
  }

  @Override
  public final void a(String endpointId, b_2 info) {
    // Discovery for this endpoint is stopped only when the info's b flag is set.
    if (info.b) {
      b.stopDiscovery(endpointId);
    }

    a.a(endpointId, info);
  }

  @Override
  public final void b(String endpointId, d_2 update) {
    // When the update's s() check is false, the endpoint's listener is removed before the delegate
    // is told.
    if (!update.a.s()) {
      NearbyConnectionsClient.removeListener(b, endpointId);
    }

    a.b(endpointId, update);
  }

  @Override
  public final void c(String endpointId) {
    // Here removal happens unconditionally, before forwarding.
    NearbyConnectionsClient.removeListener(b, endpointId);

    a.c(endpointId);
  }
}
