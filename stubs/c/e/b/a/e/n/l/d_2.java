// Stand-in for Google Play services' BaseImplementation.ResultHolder (not served): a (result) or b (failure).
package c.e.b.a.e.n.l;

import com.google.android.gms.common.api.Status;

public interface d_2<R> {
    void a(R result);

    void b(Status status);
}
