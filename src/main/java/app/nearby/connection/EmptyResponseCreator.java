/*
 * Reads an EmptyResponse by sending each field header up to the end bound to the call used for
 * unknown ids. Any content is dropped and a new empty instance is returned.
 */
package app.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 空
 * */
public final class EmptyResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = b.a0.v.B0(parcel);
        while (parcel.dataPosition() < end) {
            b.a0.v.x0(parcel, parcel.readInt());
        }
        b.a0.v.K(parcel, end);
        return new EmptyResponse();
    }

    @Override
    public final Object[] newArray(int i) {
        return new EmptyResponse[i];
    }
}
