// Stand-in for FirebaseUI's AuthUI (not served; no sign-in server): signOut clears FirebaseAuth's user
// and returns a task that is already complete.
package com.firebase.ui.auth;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Executor;

public final class AuthUI {
    private static final AuthUI instance = new AuthUI();

    public static AuthUI getInstance() {
        return instance;
    }

    public Task<Void> signOut(Context context) {
        FirebaseAuth.getInstance().f = null;
        return new Task<Void>() {
            @Override
            public Task<Void> addOnCompleteListener(Executor executor, final OnCompleteListener<Void> listener) {
                final Task<Void> task = this;
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(task);
                    }
                });
                return this;
            }
        };
    }
}
