// Stand-in for Cast's LaunchOptions as the decompiled Cast internals name it (not served).
package app.cast.framework;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.LaunchOptions;

public class ApplicationParams extends LaunchOptions {
    public static final Parcelable.Creator<ApplicationParams> CREATOR = new Parcelable.Creator<ApplicationParams>() {
        public ApplicationParams createFromParcel(Parcel in) {
            return new ApplicationParams();
        }

        public ApplicationParams[] newArray(int size) {
            return new ApplicationParams[size];
        }
    };
}
