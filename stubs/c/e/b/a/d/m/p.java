// Stand-in for Cast's SessionManager (not served): no Cast device until a test connects a session.
package c.e.b.a.d.m;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.cast.framework.ipc.SessionManager;

public class p extends SessionManager {
    private final List<q> listeners = new ArrayList<>();
    private final List<Class<?>> types = new ArrayList<>();

    /** addSessionManagerListener */
    public void a(q listener, Class<?> sessionType) {
        listeners.add(listener);
        types.add(sessionType);
    }

    /** removeSessionManagerListener */
    public void e(q listener, Class<?> sessionType) {
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) == listener && types.get(i) == sessionType) {
                listeners.remove(i);
                types.remove(i);
                return;
            }
        }
    }

    /** getCurrentSession */
    public o c() {
        return current;
    }

    /** getCurrentCastSession */
    public d_2 d() {
        return current;
    }

    /** Test hook: a Cast device accepts a session; the listeners hear it start. */
    public d_2 connect(Context context, String sessionId) {
        end();
        d_2 session = new d_2(context, "cast", sessionId, b_2.b(context).options, c.e.b.a.d.e_2.c_4, null, null);
        current = session;
        for (q l : listeners(session)) {
            l.n(session);
        }
        session.connected = true;
        for (q l : listeners(session)) {
            l.c(session, sessionId);
        }
        return session;
    }

    /** endCurrentSession: the listeners hear it end. */
    public void end() {
        d_2 session = current;
        if (session == null) {
            return;
        }
        for (q l : listeners(session)) {
            l.m(session);
        }
        session.connected = false;
        current = null;
        for (q l : listeners(session)) {
            l.i(session, 0);
        }
    }

    private List<q> listeners(o session) {
        List<q> result = new ArrayList<>();
        for (int i = 0; i < listeners.size(); i++) {
            if (types.get(i).isInstance(session)) {
                result.add(listeners.get(i));
            }
        }
        return result;
    }
}
