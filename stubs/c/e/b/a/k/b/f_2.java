// Stand-in for Google Play services' Nearby DiscoveryOptions (not served): the strategy (c).
package c.e.b.a.k.b;

import android.os.Parcel;
import android.os.Parcelable;

public final class f_2 extends c.e.b.a.e.p.w.a_2 {
    public static final Parcelable.Creator<f_2> CREATOR = new Parcelable.Creator<f_2>() {
        @Override
        public f_2 createFromParcel(Parcel in) {
            f_2 options = new f_2(null);
            options.c = in.readInt() != 0 ? k.f : null;
            return options;
        }

        @Override
        public f_2[] newArray(int size) {
            return new f_2[size];
        }
    };

    public k c;

    public f_2(Object unused) {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(c != null ? 1 : 0);
    }
}
