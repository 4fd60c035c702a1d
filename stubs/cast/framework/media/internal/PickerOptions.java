// Stand-in for Cast's ImageHints as the decompiled image picker names it (not served).
package cast.framework.media.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class PickerOptions {
    public static final Parcelable.Creator<PickerOptions> CREATOR = new Parcelable.Creator<PickerOptions>() {
        public PickerOptions createFromParcel(Parcel in) {
            return new PickerOptions();
        }

        public PickerOptions[] newArray(int size) {
            return new PickerOptions[size];
        }
    };
}
