package app.cast.framework.ipc;

import android.content.Context;

import java.util.List;

/**
 * Delegate for constructing SessionManager and SessionProviders
 */
public interface ModuleProvider {

    SessionManager createSessionHandler(Context context);

    List<SessionProvider> getProviders(Context context);
}
