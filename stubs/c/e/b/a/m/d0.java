// Stand-in for Google Play services' task implementation (not served): completes once, with a result (o) or
// an exception (n), and then calls its success (c), failure (b) and complete listeners on their executors.
package c.e.b.a.m;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class d0<T> extends g_2<T> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public final void o(T result) {
        finish(result, null);
    }

    public final void n(Exception exception) {
        finish(null, exception);
    }

    private void finish(T result, Exception exception) {
        List<Runnable> listeners;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            listeners = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    private d0<T> whenComplete(final Executor executor, final Runnable action) {
        Runnable listener = () -> executor.execute(action);
        synchronized (this) {
            if (!complete) {
                waiting.add(listener);
                return this;
            }
        }
        listener.run();
        return this;
    }

    public final d0<T> c(Executor executor, final e_2<? super T> listener) {
        return whenComplete(executor, () -> {
            if (exception == null) listener.a(result);
        });
    }

    public final d0<T> b(Executor executor, final d_2 listener) {
        return whenComplete(executor, () -> {
            if (exception != null) listener.c(exception);
        });
    }

    @Override
    public final Task<T> addOnCompleteListener(Executor executor, final OnCompleteListener<T> listener) {
        return whenComplete(executor, () -> listener.onComplete(this));
    }
}
