// Stand-in for Google Play services' TaskCompletionSource (not served): a holds the task it completes.
package c.e.b.a.m;

public final class h_2<T> {
    public final d0<T> a = new d0<>();
}
