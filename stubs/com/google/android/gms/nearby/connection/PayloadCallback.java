// Stand-in for Google Play services' Nearby PayloadCallback (not served): the app's callback overrides nothing;
// a received stanza is shown by the plumbing's notifier c.e.b.a.i.l.PayloadReceivedNotifier.
package com.google.android.gms.nearby.connection;

public abstract class PayloadCallback {
}
