// Stand-in for Firebase's FirebaseApp (not served): the default app over the application context.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;

    public final Context applicationContext;
    public final String name = "[DEFAULT]";

    private FirebaseApp(Context context) {
        this.applicationContext = context;
    }

    // The real app is set up by its init provider with the application context.
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            try {
                Context app = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                instance = new FirebaseApp(app);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Default FirebaseApp is not initialized", e);
            }
        }
        return instance;
    }

    // The default app is never deleted.
    public void checkNotDeleted() {
    }
}
