// Stand-in for Play services' Cast internal Parcel helpers (not served).
package c.e.b.a.i.f;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class n0 {
    public static void a(Parcel p, boolean value) {
        p.writeInt(value ? 1 : 0);
    }

    public static void c(Parcel p, IInterface value) {
        p.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void d(Parcel p, Parcelable value) {
        if (value == null) {
            p.writeInt(0);
        } else {
            p.writeInt(1);
            value.writeToParcel(p, 0);
        }
    }

    public static boolean e(Parcel p) {
        return p.readInt() != 0;
    }
}
