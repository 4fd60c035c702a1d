/*
 * Holds a provider's application context and name, and owns a ProviderBinder through which
 * incoming binder calls reach this provider.
 */
package app.cast.framework.ipc;

import android.content.Context;

public abstract class SessionProvider {
    public final Context appContext;
    public final ProviderBinder binder = new ProviderBinder();
    public final String providerName;

    /**
     * Stores the application context of the given context, not the given context itself.
     */
    public SessionProvider(Context context, String providerName) {
        b.a0.v.o(context);
        this.appContext = context.getApplicationContext();
        b.a0.v.l(providerName);
        this.providerName = providerName;
    }

    public final class ProviderBinder extends SessionProviderStub {
        // Lets the stub reach the enclosing provider.
        SessionProvider getProvider() {
            return SessionProvider.this;
        }
    }
}
