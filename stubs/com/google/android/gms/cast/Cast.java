// Stand-in for Cast's Cast class (not served): CastApi lives in Google Play services (absent: null).
package com.google.android.gms.cast;

public final class Cast {
    public static Object CastApi;
}
