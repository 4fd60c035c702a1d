// Stand-in for Google Mobile Ads' AdRequest (not served), with its Builder.
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder, Object parcel) {
    }

    public static final class Builder {
    }
}
