// Stand-in for Google Play services' Nearby AdvertisingOptions (not served): the strategy (c).
package com.google.android.gms.nearby.connection;

public final class AdvertisingOptions {
    public Strategy c;

    public AdvertisingOptions(Object unused) {
    }
}
