// Stand-in for Google Mobile Ads' AdView (not served): a plain empty banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public c.e.b.a.a.d_2 request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** loadAd: no ad server here, so the banner stays empty. */
    public void a(c.e.b.a.a.d_2 request) {
        this.request = request;
    }
}
