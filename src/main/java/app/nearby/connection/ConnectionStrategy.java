/*
 * Carries a payload across a Parcel. writeToParcel writes the id, the type and the bytes in that
 * order, and CREATOR reads them back in the same order.
 */
package app.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

/** A payload as it travels to the service: its id (a), type (b, 1 = bytes) and bytes (c). */
public final class ConnectionStrategy extends c.e.b.a.e.p.w.a_2 {
    public static final Parcelable.Creator<ConnectionStrategy> CREATOR = new Parcelable.Creator<ConnectionStrategy>() {
        @Override
        public ConnectionStrategy createFromParcel(Parcel in) {
            // The read order must match writeToParcel exactly: long, then int, then byte array.
            // Reordering either side corrupts every field.
            return new ConnectionStrategy(in.readLong(), in.readInt(), in.createByteArray());
        }

        @Override
        public ConnectionStrategy[] newArray(int size) {
            return new ConnectionStrategy[size];
        }
    };

    public long a;
    public int b;
    public byte[] c;

    public ConnectionStrategy(long id, int type, byte[] bytes) {
        this.a = id;
        this.b = type;
        this.c = bytes;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // A null byte array is written and read back by the Parcel byte-array methods, so c can
        // come back null.
        parcel.writeLong(a);
        parcel.writeInt(b);
        parcel.writeByteArray(c);
    }
}
