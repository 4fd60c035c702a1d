/*
 * Parcelable that pairs a name with a c.e.b.a.k.b.j object, written as fields 1 and 2.
 * EndpointDescriptorCreator reads them back under the same ids. equals and hashCode both cover the
 * two fields, so equal contents give equal hashes.
 */
package app.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class EndpointDescriptor extends c.e.b.a.e.p.w.a_2 {
    public static final Parcelable.Creator<EndpointDescriptor> CREATOR = new EndpointDescriptorCreator();

    public String name;

    public c.e.b.a.k.b.j endpoint;


    /**
     * Leaves both fields null until they are assigned.
     */
    public EndpointDescriptor() {
    }

    public EndpointDescriptor(String name, c.e.b.a.k.b.j endpoint) {
        this.name = name;
        this.endpoint = endpoint;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, this.endpoint});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int a = b.a0.v.a(parcel);
        b.a0.v.O0(parcel, 1, this.name, false);
        // The nested object is written with the caller's flags i.
        b.a0.v.N0(parcel, 2, this.endpoint, i, false);
        b.a0.v.A2(parcel, a);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EndpointDescriptor) {
            EndpointDescriptor other = (EndpointDescriptor) obj;
            if (b.a0.v.L(this.name, other.name) && b.a0.v.L(this.endpoint, other.endpoint)) {
                return true;
            }
        }
        return false;
    }
}
