/*
 * Parcelable value that holds a name, a ConnectionStrategy and a flag. They are written as fields
 * 1, 2 and 3, and ConnectionOptionsCreator reads them back under the same ids. Both equals and
 * hashCode cover all three fields, so instances with equal contents behave as the same key in
 * hashed collections.
 */
package app.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ConnectionOptions extends c.e.b.a.e.p.w.a_2 {
    public static final Parcelable.Creator<ConnectionOptions> CREATOR = new ConnectionOptionsCreator();

    public String name;

    public ConnectionStrategy options;

    public boolean enabled;

    /**
     * Leaves name and options null and enabled false, the same values the creator uses when a
     * field is missing.
     */
    public ConnectionOptions() {
    }

    public ConnectionOptions(String name, ConnectionStrategy connectionStrategy, boolean enabled) {
        this.name = name;
        this.options = connectionStrategy;
        this.enabled = enabled;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, this.options, Boolean.valueOf(this.enabled)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int a = b.a0.v.a(parcel);
        b.a0.v.O0(parcel, 1, this.name, false);
        // The caller's write flags i are passed on to the nested strategy object.
        b.a0.v.N0(parcel, 2, this.options, i, false);
        b.a0.v.D0(parcel, 3, this.enabled);
        b.a0.v.A2(parcel, a);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ConnectionOptions) {
            ConnectionOptions other = (ConnectionOptions) obj;
            if (b.a0.v.L(this.name, other.name) && b.a0.v.L(this.options, other.options) && b.a0.v.L(Boolean.valueOf(this.enabled), Boolean.valueOf(other.enabled))) {
                return true;
            }
        }
        return false;
    }
}
