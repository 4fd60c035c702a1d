// Stand-in for FirebaseUI's R.style: no FirebaseUI theme resource here, so its id is 0 (none).
package c.c.a.a;

public final class q {
    public static final int FirebaseUI = 0;
}
