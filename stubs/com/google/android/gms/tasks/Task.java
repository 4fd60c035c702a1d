// Stand-in for Google Play services' Task (not served): the result of an asynchronous call. The tasks of
// TaskCompletionSource (TaskImpl) take all three listeners; a task that only reports completion (Firebase UI's
// sign-out) need not take the other two.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);

    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        throw new UnsupportedOperationException("addOnSuccessListener");
    }

    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        throw new UnsupportedOperationException("addOnFailureListener");
    }
}
