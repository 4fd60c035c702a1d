// Stand-in for FirebaseUI's AuthUI (not served; no sign-in server): mApp = the FirebaseApp; signOut clears
// FirebaseAuth's user and returns a task that is already complete.
package com.firebase.ui.auth;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

public final class AuthUI {
    private static AuthUI instance;

    public final FirebaseApp mApp;

    private AuthUI(FirebaseApp app) {
        this.mApp = app;
    }

    public static synchronized AuthUI getInstance() {
        if (instance == null) instance = new AuthUI(FirebaseApp.getInstance());
        return instance;
    }

    public Task<Void> signOut(Context context) {
        FirebaseAuth.getInstance().signOut();
        TaskCompletionSource<Void> signedOut = new TaskCompletionSource<>();
        signedOut.setResult(null);
        return signedOut.getTask();
    }

    // One sign-in provider. Only EmailBuilder is known (AuthUI's default); the provider ids of d_2, f_2,
    // e_3 are a reading, not known from the calls.
    public static class IdpConfig {
        private final String providerId;

        IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        public String getProviderId() {
            return providerId;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IdpConfig && providerId.equals(((IdpConfig) o).providerId);
        }

        @Override
        public int hashCode() {
            return providerId.hashCode();
        }

        public static class EmailBuilder {
            public IdpConfig build() {
                return new IdpConfig("password");
            }
        }

        public static class d_2 {
            public IdpConfig build() {
                return new IdpConfig("google.com");
            }
        }

        public static class e_3 {
            public IdpConfig build() {
                return new IdpConfig("facebook.com");
            }
        }

        public static class f_2 {
            public IdpConfig build() {
                return new IdpConfig("phone");
            }
        }
    }
}
