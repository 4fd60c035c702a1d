/*
 * Field-less parcelable like EmptyResponse, but read through EmptyParcelCreator. Any two instances
 * are equal and all hash to 0, so equality depends only on the type.
 */
package app.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyResultParcel extends c.e.b.a.e.p.w.a_2 {
    public static final Parcelable.Creator<EmptyResultParcel> CREATOR = new EmptyParcelCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        b.a0.v.A2(parcel, b.a0.v.a(parcel));
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof EmptyResultParcel);
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
