/*
 * Turns a callback into a Task result. Success completes the TaskCompletionSource with null and
 * discards the value. A Status failure becomes an ApiException.
 */
package c.e.b.a.i.l;

import c.e.b.a.e.n.l.d_2;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class k0<T>  implements d_2<T> {

  public final TaskCompletionSource<Void> a;

  public k0(TaskCompletionSource<Void> a) {
    this.a = a;
  }

  @Override
  public final void a(T t) {
    a.setResult(null);
  }

  @Override
  public final void b(Status status) {
    a.setException(new ApiException(status));
  }
}
