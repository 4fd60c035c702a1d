// Stand-in for Cast's OptionsProvider interface (not served).
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

import app.cast.framework.ipc.SessionProvider;

public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
