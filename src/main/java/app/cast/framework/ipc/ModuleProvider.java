/*
 * Declares a delegate that builds a SessionManager and a list of SessionProvider objects, each
 * from a given Android Context.
 */
package app.cast.framework.ipc;

import android.content.Context;

import com.google.android.gms.cast.framework.SessionManager;

import java.util.List;

/**
 * Delegate for constructing SessionManager and SessionProviders
 */
public interface ModuleProvider {

    SessionManager createSessionHandler(Context context);

    List<SessionProvider> getProviders(Context context);
}
