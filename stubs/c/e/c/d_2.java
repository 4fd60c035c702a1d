// Stand-in for Firebase's FirebaseApp (not served): the default app over the application context.
package c.e.c;

import android.content.Context;

public final class d_2 {
    private static d_2 instance;

    public final Context a;
    public final String b_4 = "[DEFAULT]";

    private d_2(Context context) {
        this.a = context;
    }

    // getInstance: the real app is set up by its init provider with the application context.
    public static synchronized d_2 c() {
        if (instance == null) {
            try {
                Context app = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                instance = new d_2(app);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Default FirebaseApp is not initialized", e);
            }
        }
        return instance;
    }

    // checkNotDeleted: the default app is never deleted.
    public void a() {
    }
}
