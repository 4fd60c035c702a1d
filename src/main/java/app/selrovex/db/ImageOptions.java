package app.selrovex.db;

import android.graphics.Bitmap;
import android.widget.ImageView;

import sam.selrovex.malayalam.R;

public class ImageOptions {
    public static final c.h.a.b.c_2 defaultOptions;
    public static final c.h.a.b.c_2 cachedOptions;
    public static final c.h.a.b.c_2.b_2 baseOptions;

    static {
        c.h.a.b.c_2.b_2 builder = new c.h.a.b.c_2.b_2();
        builder.j = c.h.a.b.m.d_2.IN_SAMPLE_POWER_OF_2;
        builder.q = new c.h.a.b.o.b_2(300, true, false, false);
        builder.b = R.drawable.no_image;
        builder.a = R.drawable.no_image;
        builder.c_4 = R.drawable.no_image;
        builder.i = true;
        builder.h = true;
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        if (config == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        builder.k.inPreferredConfig = config;
        baseOptions = builder;
        defaultOptions = baseOptions.a();
        // the second set of options differs only in its displayer
        baseOptions.q = new c.h.a.b.o.c_2(500);
        cachedOptions = baseOptions.a();
    }

    public static void displayImage(ImageView imageView, String url, c.h.a.b.r.b_2 listener) {
        final c.h.a.b.d_2 imageLoader = c.h.a.b.d_2.c();
        try {
            imageLoader.b(url, imageView, defaultOptions, null);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            c.h.a.b.e_2 configuration = imageLoader.a;
            if (configuration == null) {
                throw new IllegalStateException("ImageLoader must be init with configuration before using");
            }
            configuration.n.clear();
        }
    }

    public static void displayImageCached(ImageView imageView,String url, c.h.a.b.r.b_2 listener) {
        final c.h.a.b.d_2 imageLoader = c.h.a.b.d_2.c();
        try {
            imageLoader.b(url, imageView, cachedOptions, null);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            c.h.a.b.e_2 configuration = imageLoader.a;
            if (configuration == null) {
                throw new IllegalStateException("ImageLoader must be init with configuration before using");
            }
            configuration.n.clear();
        }

    }
}
