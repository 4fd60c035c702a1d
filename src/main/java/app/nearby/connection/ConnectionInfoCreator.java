/*
 * Rebuilds a ConnectionInfo from a parcel by reading header words until the position reaches the
 * bound from the first call. The low 16 bits of each header route its value into one of six
 * locals: three binders, a string, a long and a DiscoveryOptions. The object is built once, after
 * the loop and the closing call.
 */
package app.nearby.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.connection.DiscoveryOptions;

public final class ConnectionInfoCreator implements Parcelable.Creator  {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = b.a0.v.B0(parcel);
        // These are the defaults for absent fields: 0 for the long and null for everything else.
        long value = 0;
        IBinder firstBinder = null;
        IBinder secondBinder = null;
        String text = null;
        DiscoveryOptions options = null;
        IBinder thirdBinder = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Ids may arrive in any order, and a repeated id overwrites the earlier value. Ids
            // outside 1 to 6 fall to the default branch. Binder id 6 is passed last to the
            // constructor, after the options.
            switch (65535 & readInt) {
                case 1:
                    firstBinder = b.a0.v.o0(parcel, readInt);
                    break;
                case 2:
                    secondBinder = b.a0.v.o0(parcel, readInt);
                    break;
                case 3:
                    text = b.a0.v.D(parcel, readInt);
                    break;
                case 4:
                    value = b.a0.v.q0(parcel, readInt);
                    break;
                case 5:
                    options = (DiscoveryOptions) b.a0.v.C(parcel, readInt, DiscoveryOptions.CREATOR);
                    break;
                case 6:
                    thirdBinder = b.a0.v.o0(parcel, readInt);
                    break;
                default:
                    b.a0.v.x0(parcel, readInt);
                    break;
            }
        }
        b.a0.v.K(parcel, end);
        return new ConnectionInfo(firstBinder, secondBinder, text, value, options, thirdBinder);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ConnectionInfo[i];
    }
}
