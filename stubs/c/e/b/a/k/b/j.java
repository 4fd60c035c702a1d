// Stand-in for Google Play services' Nearby PayloadTransferUpdate (not served): the in-process service
// reports no transfer updates, so it carries nothing.
package c.e.b.a.k.b;

import android.os.Parcel;
import android.os.Parcelable;

public final class j extends c.e.b.a.e.p.w.a_2 {
    public static final Parcelable.Creator<j> CREATOR = new Parcelable.Creator<j>() {
        @Override
        public j createFromParcel(Parcel in) {
            return new j();
        }

        @Override
        public j[] newArray(int size) {
            return new j[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
