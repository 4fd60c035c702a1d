/*
 * Defines a binder interface for picking images remotely. Its Stub base unpacks incoming
 * transactions into calls on the four abstract methods and packs their results into the reply
 * parcel. Each handled transaction reads its arguments from the request parcel in order, calls the
 * implementation, writes the no-exception marker and then writes the result.
 */
package cast.framework.media.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import play.services.client.core.cast.ImageInfo;
import play.services.client.core.common.images.ImageResult;
import play.services.client.core.dynamic.ImageWrapper;
import play.services.client.core.internal.cast.ParcelUtils;
import play.services.client.core.internal.cast.RemoteBinder;

public interface IImagePicker extends IInterface {

    /**
     * Subclasses supply the four methods, and the constructor hands the base the interface
     * descriptor that callers must match.
     */
    public static abstract class Stub extends RemoteBinder implements IImagePicker {
        public Stub() {
            super("com.google.android.gms.cast.framework.media.IImagePicker");
        }

        @Override // play.services.client.core.internal.cast.RemoteBinder
        public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == 1) {
                ImageResult pickImage = pickImage(ParcelUtils.readParcelable(parcel, ImageInfo.CREATOR), parcel.readInt());
                // The no-exception marker goes before the payload because the caller reads it
                // first, ahead of the result.
                parcel2.writeNoException();
                ParcelUtils.writeParcelable(parcel2, pickImage);
                return true;
            } else if (i == 2) {
                ImageWrapper imageWrapper = getImageWrapper();
                parcel2.writeNoException();
                ParcelUtils.writeWrapper(parcel2, imageWrapper);
                return true;
            } else if (i == 3) {
                int imageCount = getImageCount();
                parcel2.writeNoException();
                parcel2.writeInt(imageCount);
                return true;
            } else if (i != 4) {
                return false;
            } else {
                // Arguments are read in the order the caller wrote them: the image info first,
                // then the options.
                ImageResult pickImageWithOptions = pickImageWithOptions(ParcelUtils.readParcelable(parcel, ImageInfo.CREATOR), ParcelUtils.readParcelable(parcel, PickerOptions.CREATOR));
                parcel2.writeNoException();
                ParcelUtils.writeParcelable(parcel2, pickImageWithOptions);
                return true;
            }
        }
    }

    int getImageCount() throws RemoteException;

    ImageWrapper getImageWrapper() throws RemoteException;

    ImageResult pickImage(ImageInfo imageInfo, int i) throws RemoteException;

    ImageResult pickImageWithOptions(ImageInfo imageInfo, PickerOptions pickerOptions) throws RemoteException;
}
