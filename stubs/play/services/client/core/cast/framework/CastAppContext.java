// Stand-in for Cast's CastContext as the decompiled Cast internals name it (not served); c.e.b.a.d.m.b_2 is it.
package play.services.client.core.cast.framework;

import android.content.Context;

import app.cast.framework.ipc.SessionManager;
import c.e.b.a.d.m.b_2;
import c.e.b.a.d.m.p;

public class CastAppContext {
    protected final p sessions = new p();

    public static CastAppContext getSharedInstance(Context context) {
        return b_2.b(context);
    }

    public SessionManager getSessionManager() {
        return sessions;
    }
}
