// Stand-in for Cast's MediaMetadata as the decompiled image picker names it (not served).
package play.services.client.core.cast;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageInfo {
    public static final Parcelable.Creator<ImageInfo> CREATOR = new Parcelable.Creator<ImageInfo>() {
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo();
        }

        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
