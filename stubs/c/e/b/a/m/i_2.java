// Stand-in for Google Play services' TaskExecutors (not served): a runs listeners on the main looper.
package c.e.b.a.m;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class i_2 {
    public static final Executor a = TaskExecutors.MAIN_THREAD;

    private i_2() {
    }
}
