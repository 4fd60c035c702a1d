// Stand-in for Google Play services' task implementation (not served; the library's own internal class, as
// TaskCompletionSource makes it): completes once, with a result or an exception, and then calls its success,
// failure and complete listeners on their executors.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Unlike Play services' Task, this one cannot be canceled and has no getResult, isSuccessful or
 * isComplete. It ends only with a result or an exception.
 */
final class TaskImpl<T> extends Task<T> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    void setResult(T result) {
        finish(result, null);
    }

    void setException(Exception exception) {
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

    private TaskImpl<T> whenComplete(final Executor executor, final Runnable action) {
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

    @Override
    public Task<T> addOnSuccessListener(Executor executor, final OnSuccessListener<? super T> listener) {
        return whenComplete(executor, () -> {
            if (exception == null) listener.onSuccess(result);
        });
    }

    @Override
    public Task<T> addOnFailureListener(Executor executor, final OnFailureListener listener) {
        return whenComplete(executor, () -> {
            if (exception != null) listener.onFailure(exception);
        });
    }

    @Override
    public Task<T> addOnCompleteListener(Executor executor, final OnCompleteListener<T> listener) {
        return whenComplete(executor, () -> listener.onComplete(this));
    }
}
