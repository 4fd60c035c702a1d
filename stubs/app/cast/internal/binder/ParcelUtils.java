// Stand-in for Play services' internal Parcel helpers as the Cast internals name them (not served).
package app.cast.internal.binder;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static <T> T createParcelable(Parcel in, Parcelable.Creator<T> creator) {
        return in.readInt() == 0 ? null : creator.createFromParcel(in);
    }
}
