// Stand-in for Google Mobile Ads' AdView (not served): a plain empty banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad server here, so the banner stays empty. */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
