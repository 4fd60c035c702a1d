// Stand-in for Google Play services' Nearby DiscoveryOptions (not served): the strategy (c).
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels only whether a strategy is set, and reading it back yields f or null. The library's
 * class writes the strategy itself and its other options.
 */
public final class DiscoveryOptions extends c.e.b.a.e.p.w.a_2 {
    public static final Parcelable.Creator<DiscoveryOptions> CREATOR = new Parcelable.Creator<DiscoveryOptions>() {
        @Override
        public DiscoveryOptions createFromParcel(Parcel in) {
            DiscoveryOptions options = new DiscoveryOptions(null);
            options.c = in.readInt() != 0 ? Strategy.f : null;
            return options;
        }

        @Override
        public DiscoveryOptions[] newArray(int size) {
            return new DiscoveryOptions[size];
        }
    };

    public Strategy c;

    public DiscoveryOptions(Object unused) {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(c != null ? 1 : 0);
    }
}
