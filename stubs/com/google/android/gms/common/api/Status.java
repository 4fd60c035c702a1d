// Stand-in for Google Play services' Status (not served): a status code (d); s() tells whether it means success.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int d;

    public Status(int statusCode) {
        this.d = statusCode;
    }

    public Status(int versionCode, int statusCode, String statusMessage, PendingIntent pendingIntent) {
        this(statusCode);
    }

    public final boolean s() {
        return d <= 0;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + d + "}";
    }
}
