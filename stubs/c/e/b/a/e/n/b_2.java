// Stand-in for Google Play services' ApiException (not served): a failed call's Status.
package c.e.b.a.e.n;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {
    public final Status a;

    public b_2(Status status) {
        super(status.toString());
        this.a = status;
    }
}
