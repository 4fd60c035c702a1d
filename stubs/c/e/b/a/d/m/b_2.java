// Stand-in for Cast's CastContext (not served): one per process, options from the app's OptionsProvider meta-data.
package c.e.b.a.d.m;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.cast.framework.ipc.c_2;
import app.cast.framework.ipc.e_2;
import play.services.client.core.cast.framework.CastAppContext;

public final class b_2 extends CastAppContext {
    private static b_2 shared;
    public c_2 options;

    /** getSharedInstance */
    public static synchronized b_2 b(Context context) {
        if (shared == null) {
            shared = new b_2();
            Context app = context.getApplicationContext();
            try {
                Bundle meta = app.getPackageManager().getApplicationInfo(app.getPackageName(),
                        PackageManager.GET_META_DATA).metaData;
                String provider = meta == null ? null
                        : meta.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME");
                if (provider != null) {
                    shared.options = ((e_2) Class.forName(provider).newInstance()).b(app);
                }
            } catch (Exception e) {
                shared = null;
                throw new IllegalStateException("Failed to initialize CastContext.", e);
            }
        }
        return shared;
    }

    /** getSessionManager */
    public p a() {
        return sessions;
    }
}
