/*
 * Represents an endpoint update that has no fields, so it can still cross a Parcel even though
 * EndpointDiscoveryListener ignores it.
 */
package app.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

/** An update of a found endpoint (the in-process service reports none, so it carries nothing). */
public final class EndpointUpdate extends c.e.b.a.e.p.w.a_2 {
    public static final Parcelable.Creator<EndpointUpdate> CREATOR = new Parcelable.Creator<EndpointUpdate>() {
        @Override
        public EndpointUpdate createFromParcel(Parcel parcel) {
            int end = b.a0.v.B0(parcel);
            // Each pass reads an int and hands it to x0 until the position reaches end. No value
            // is stored, so the result is always an empty EndpointUpdate.
            while (parcel.dataPosition() < end) {
                b.a0.v.x0(parcel, parcel.readInt());
            }
            b.a0.v.K(parcel, end);
            return new EndpointUpdate();
        }

        @Override
        public EndpointUpdate[] newArray(int size) {
            return new EndpointUpdate[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writing produces only the opening call and its matching A2, with no fields between them.
        b.a0.v.A2(parcel, b.a0.v.a(parcel));
    }
}
