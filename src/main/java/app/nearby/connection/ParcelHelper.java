package app.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads (a) and writes (b) a Parcelable that may be null. */
public final class ParcelHelper {
    public static <T> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void b(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
