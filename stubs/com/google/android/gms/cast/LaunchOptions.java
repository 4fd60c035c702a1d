// Stand-in for Cast's LaunchOptions (not served): default receiver launch options.
package com.google.android.gms.cast;

public class LaunchOptions {
}
