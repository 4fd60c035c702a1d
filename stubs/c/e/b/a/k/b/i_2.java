// Stand-in for Google Play services' Nearby PayloadCallback (not served): the app's callback overrides nothing;
// a received stanza is shown by the plumbing's notifier c.e.b.a.i.l.PayloadReceivedNotifier.
package c.e.b.a.k.b;

public abstract class i_2 {
}
