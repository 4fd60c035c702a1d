// Stand-in for Play services' internal Parcel helpers as the decompiled image picker names them (not served).
package play.services.client.core.internal.cast;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import c.e.b.a.i.f.n0;

public final class ParcelUtils {
    public static <T> T readParcelable(Parcel in, Parcelable.Creator<T> creator) {
        return in.readInt() == 0 ? null : creator.createFromParcel(in);
    }

    public static void writeParcelable(Parcel out, Parcelable value) {
        n0.d(out, value);
    }

    public static void writeWrapper(Parcel out, IInterface value) {
        n0.c(out, value);
    }
}
