/*
 * Rebuilds a DiscoveredEndpoint from a parcel. A loop reads one header word per field until the
 * parcel position reaches the bound returned by the first call. It keeps three strings and a
 * BluetoothDevice according to the field id. The object is built only after the loop and the
 * closing call on the parcel.
 */
package app.nearby.connection;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

public final class BluetoothEndpointInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = b.a0.v.B0(parcel);
        String first = null;
        String second = null;
        String third = null;
        BluetoothDevice bluetoothDevice = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header pick the field: 1, 2 and 3 fill first, second and
            // third, 4 fills the device, and any other id goes to a separate call instead of a
            // field. A repeated id overwrites the earlier value.
            int i = 65535 & readInt;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            b.a0.v.x0(parcel, readInt);
                        } else {
                            bluetoothDevice = (BluetoothDevice) b.a0.v.C(parcel, readInt, BluetoothDevice.CREATOR);
                        }
                    } else {
                        third = b.a0.v.D(parcel, readInt);
                    }
                } else {
                    second = b.a0.v.D(parcel, readInt);
                }
            } else {
                first = b.a0.v.D(parcel, readInt);
            }
        }
        b.a0.v.K(parcel, end);
        // A field that never appears in the parcel stays null here.
        return new DiscoveredEndpoint(first, second, third, bluetoothDevice);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new DiscoveredEndpoint[i];
    }
}
