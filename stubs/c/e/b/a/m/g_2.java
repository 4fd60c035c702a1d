// Stand-in for Google Play services' Task (not served; obfuscated name): see d0 for the working task.
package c.e.b.a.m;

public abstract class g_2<T> extends com.google.android.gms.tasks.Task<T> {
}
