/*
 * Holds a discovered endpoint and writes it to a Parcel as numbered fields, which the
 * BluetoothEndpointInfoCreator in CREATOR reads back.
 */
package app.nearby.connection;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

/** A found endpoint: its id (c), service id (d), name (e) and Bluetooth device (f). */
public final class DiscoveredEndpoint extends c.e.b.a.e.p.w.a_2 {
    public static final Parcelable.Creator<DiscoveredEndpoint> CREATOR = new BluetoothEndpointInfoCreator();

    public String c;
    public String d;
    public String e;
    public BluetoothDevice f;

    public DiscoveredEndpoint(String endpointId, String serviceId, String endpointName, BluetoothDevice bluetoothDevice) {
        this.c = endpointId;
        this.d = serviceId;
        this.e = endpointName;
        this.f = bluetoothDevice;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The fields are written between the call that yields a and the closing A2(parcel, a),
        // numbered 1 to 4 in field order. The reading side must use the same numbers for id,
        // service id, name and device.
        int a = b.a0.v.a(parcel);
        b.a0.v.O0(parcel, 1, this.c, false);
        b.a0.v.O0(parcel, 2, this.d, false);
        b.a0.v.O0(parcel, 3, this.e, false);
        b.a0.v.N0(parcel, 4, this.f, i, false);
        b.a0.v.A2(parcel, a);
    }
}
