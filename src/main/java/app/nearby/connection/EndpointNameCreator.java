/*
 * Reads an EndpointName, keeping only field id 1 as the name and sending every other id to a
 * separate call. A parcel without id 1 yields an EndpointName whose name is null.
 */
package app.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

public final class EndpointNameCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = b.a0.v.B0(parcel);
        String name = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            if ((readInt & 65535) != 1) {
                b.a0.v.x0(parcel, readInt);
            } else {
                name = b.a0.v.D(parcel, readInt);
            }
        }
        b.a0.v.K(parcel, end);
        return new EndpointName(name);
    }

    @Override
    public final Object[] newArray(int i) {
        return new EndpointName[i];
    }
}
