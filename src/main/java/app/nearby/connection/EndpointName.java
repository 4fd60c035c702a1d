/*
 * Parcelable that wraps one name string, written as field 1 and read back by EndpointNameCreator.
 * DiscoveryListenerProxy sends it for a lost endpoint. Equality and the hash both use only the
 * name.
 */
package app.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class EndpointName extends c.e.b.a.e.p.w.a_2 {
    public static final Parcelable.Creator<EndpointName> CREATOR = new EndpointNameCreator();

    public String name;

    public EndpointName() {
    }

    public EndpointName(String name) {
        this.name = name;
    }

    @Override
    public final int hashCode() {
        // A null name hashes to 31 through Arrays.hashCode, since 31 * 1 + 0 = 31.
        return Arrays.hashCode(new Object[]{this.name});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int a = b.a0.v.a(parcel);
        b.a0.v.O0(parcel, 1, this.name, false);
        b.a0.v.A2(parcel, a);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EndpointName) {
            EndpointName endpointName = (EndpointName) obj;
            if (b.a0.v.L(this.name, endpointName.name)) {
                return true;
            }
        }
        return false;
    }
}
