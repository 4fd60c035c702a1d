// Stand-in for Google Play services' Nearby Strategy (not served): f is the one strategy the app uses (the code does not
// show which of the library's named strategies the shrunk name stands for).
package com.google.android.gms.nearby.connection;

public final class Strategy {
    public static final Strategy f = new Strategy();

    private Strategy() {
    }
}
