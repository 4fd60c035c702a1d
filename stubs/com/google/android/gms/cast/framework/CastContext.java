// Stand-in for Cast's CastContext (not served): one per process, options from the app's OptionsProvider meta-data.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Creates one context per process on its first call and takes its options from the OptionsProvider
 * named in the manifest meta-data. If that meta-data is absent, options stay null and nothing is
 * thrown, whereas Cast's CastContext throws IllegalStateException.
 */
public final class CastContext {
    private static CastContext shared;
    private final SessionManager sessions = new SessionManager();
    public CastOptions options;

    public static synchronized CastContext getSharedInstance(Context context) {
        if (shared == null) {
            shared = new CastContext();
            Context app = context.getApplicationContext();
            try {
                Bundle meta = app.getPackageManager().getApplicationInfo(app.getPackageName(),
                        PackageManager.GET_META_DATA).metaData;
                String provider = meta == null ? null
                        : meta.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME");
                if (provider != null) {
                    shared.options = ((OptionsProvider) Class.forName(provider).newInstance()).getCastOptions(app);
                }
            } catch (Exception e) {
                shared = null;
                throw new IllegalStateException("Failed to initialize CastContext.", e);
            }
        }
        return shared;
    }

    public SessionManager getSessionManager() {
        return sessions;
    }
}
