/*
 * Reads a ConnectionOptions back from a parcel. It maps field ids 1, 2 and 3 to the name, strategy
 * and flag that ConnectionOptions.writeToParcel writes under those ids.
 */
package app.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = b.a0.v.B0(parcel);
        String name = null;
        ConnectionStrategy connectionStrategy = null;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Any other id goes to a separate call. A field that never arrives keeps its default:
            // a null name, a null strategy, or false.
            int i = 65535 & readInt;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        b.a0.v.x0(parcel, readInt);
                    } else {
                        enabled = b.a0.v.k0(parcel, readInt);
                    }
                } else {
                    // The strategy is read as a nested object through its own CREATOR.
                    connectionStrategy = (ConnectionStrategy) b.a0.v.C(parcel, readInt, ConnectionStrategy.CREATOR);
                }
            } else {
                name = b.a0.v.D(parcel, readInt);
            }
        }
        b.a0.v.K(parcel, end);
        return new ConnectionOptions(name, connectionStrategy, enabled);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionOptions[i];
    }
}
