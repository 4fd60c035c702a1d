// Stand-in for Cast's LaunchOptions as the decompiled Cast internals name it (not served).
package app.cast.framework;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplicationParams extends c.e.b.a.d.f_2 {
    public static final Parcelable.Creator<ApplicationParams> CREATOR = new Parcelable.Creator<ApplicationParams>() {
        public ApplicationParams createFromParcel(Parcel in) {
            return new ApplicationParams();
        }

        public ApplicationParams[] newArray(int size) {
            return new ApplicationParams[size];
        }
    };
}
