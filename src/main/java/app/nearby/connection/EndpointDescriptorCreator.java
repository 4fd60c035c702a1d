/*
 * Rebuilds an EndpointDescriptor from a parcel. Id 1 becomes the name string, and id 2 becomes a
 * nested object read through c.e.b.a.k.b.j.CREATOR. Any other id goes to a separate call.
 */
package app.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

public final class EndpointDescriptorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = b.a0.v.B0(parcel);
        String name = null;
        c.e.b.a.k.b.j endpoint = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            int i = 65535 & readInt;
            if (i != 1) {
                if (i != 2) {
                    b.a0.v.x0(parcel, readInt);
                } else {
                    endpoint = (c.e.b.a.k.b.j) b.a0.v.C(parcel, readInt, c.e.b.a.k.b.j.CREATOR);
                }
            } else {
                name = b.a0.v.D(parcel, readInt);
            }
        }
        b.a0.v.K(parcel, end);
        // A field absent from the parcel stays null.
        return new EndpointDescriptor(name, endpoint);
    }

    @Override
    public final Object[] newArray(int i) {
        return new EndpointDescriptor[i];
    }
}
