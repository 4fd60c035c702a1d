// Stand-in for Google Play services' TaskCompletionSource (not served): completes the task it holds.
package com.google.android.gms.tasks;

public final class TaskCompletionSource<TResult> {
    private final TaskImpl<TResult> task = new TaskImpl<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}
