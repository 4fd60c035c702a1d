// Stand-in for Google Play services' Nearby ConnectionResolution (not served): the connection's Status (a).
package c.e.b.a.k.b;

import com.google.android.gms.common.api.Status;

public final class d_2 {
    public final Status a;

    public d_2(Status status) {
        this.a = status;
    }
}
