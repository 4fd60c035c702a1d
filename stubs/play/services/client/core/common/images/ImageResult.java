// Stand-in for Play services' WebImage as the decompiled image picker names it (not served).
package play.services.client.core.common.images;

import android.os.Parcelable;

public abstract class ImageResult implements Parcelable {
}
