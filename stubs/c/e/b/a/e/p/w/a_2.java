// Stand-in for Google Play services' AbstractSafeParcelable (not served).
package c.e.b.a.e.p.w;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
