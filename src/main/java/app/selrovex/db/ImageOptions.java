/*
 * Builds two shared Universal Image Loader option sets once, in a static initializer, and offers
 * two helpers that load a URL into an ImageView with one of them. Both sets downsample by powers
 * of two, cache in memory and on disk, decode to ARGB_8888 and show the same placeholder while
 * loading, on failure and for an empty URL. They differ only in how the bitmap is drawn.
 */
package app.selrovex.db;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import sam.selrovex.malayalam.R;

public class ImageOptions {
    public static final DisplayImageOptions defaultOptions;
    public static final DisplayImageOptions roundedOptions;
    public static final DisplayImageOptions.Builder baseOptions;

    static {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2);
        // Fades in over 300 ms, but only for images fetched from the network; disk and memory
        // cache hits appear at once.
        builder.displayer(new FadeInBitmapDisplayer(300, true, false, false));
        builder.showImageForEmptyUri(R.drawable.no_image);
        builder.showImageOnLoading(R.drawable.no_image);
        builder.showImageOnFail(R.drawable.no_image);
        builder.cacheOnDisk(true);
        builder.cacheInMemory(true);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        builder.bitmapConfig(config);
        baseOptions = builder;
        // Built before the displayer is replaced below, so defaultOptions keeps the fade-in;
        // baseOptions stays a live public builder, and changes to it reach only options built
        // afterwards.
        defaultOptions = baseOptions.build();
        // the second set of options differs only in its displayer
        baseOptions.displayer(new RoundedBitmapDisplayer(500));
        roundedOptions = baseOptions.build();
    }

    public static void displayImage(ImageView imageView, String url, ImageLoadingListener listener) {
        final ImageLoader imageLoader = ImageLoader.getInstance();
        try {
            imageLoader.displayImage(url, imageView, defaultOptions, listener);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            imageLoader.clearMemoryCache();
        }
    }

    /**
     * Same as displayImage but with roundedOptions, so the image gets 500-pixel rounded corners
     * instead of the fade-in.
     */
    public static void displayImageCached(ImageView imageView,String url, ImageLoadingListener listener) {
        final ImageLoader imageLoader = ImageLoader.getInstance();
        try {
            imageLoader.displayImage(url, imageView, roundedOptions, listener);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            imageLoader.clearMemoryCache();
        }

    }
}
