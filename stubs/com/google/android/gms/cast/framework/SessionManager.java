// Stand-in for Cast's SessionManager (not served): no Cast device until a test connects a session.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.cast.Cast;

/**
 * Keeps each listener with the session class it asked for, plus one current Cast session that only
 * the connect hook creates. Each listener hears only sessions of its class.
 */
public class SessionManager {
    private final List<SessionManagerListener<Session>> listeners = new ArrayList<>();
    private final List<Class<?>> types = new ArrayList<>();
    private CastSession current;

    @SuppressWarnings("unchecked")
    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionType) {
        listeners.add((SessionManagerListener<Session>) listener);
        types.add(sessionType);
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionType) {
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) == listener && types.get(i) == sessionType) {
                listeners.remove(i);
                types.remove(i);
                return;
            }
        }
    }

    public Session getCurrentSession() {
        return current;
    }

    public CastSession getCurrentCastSession() {
        return current;
    }

    /** Test hook: a Cast device accepts a session; the listeners hear it start. */
    public CastSession connect(Context context, String sessionId) {
        endCurrentSession(true);
        CastSession session = new CastSession(context, "cast", sessionId, CastContext.getSharedInstance(context).options,
                Cast.CastApi, null, null);
        current = session;
        for (SessionManagerListener<Session> l : listeners(session)) {
            l.onSessionStarting(session);
        }
        session.connected = true;
        for (SessionManagerListener<Session> l : listeners(session)) {
            l.onSessionStarted(session, sessionId);
        }
        return session;
    }

    /** The listeners hear the session end. */
    public void endCurrentSession(boolean stopCasting) {
        // stopCasting is ignored and onSessionEnded always gets error 0, whereas in Cast the flag
        // decides whether the receiver app is stopped.
        CastSession session = current;
        if (session == null) {
            return;
        }
        for (SessionManagerListener<Session> l : listeners(session)) {
            l.onSessionEnding(session);
        }
        session.connected = false;
        current = null;
        for (SessionManagerListener<Session> l : listeners(session)) {
            l.onSessionEnded(session, 0);
        }
    }

    private List<SessionManagerListener<Session>> listeners(Session session) {
        List<SessionManagerListener<Session>> result = new ArrayList<>();
        for (int i = 0; i < listeners.size(); i++) {
            if (types.get(i).isInstance(session)) {
                result.add(listeners.get(i));
            }
        }
        return result;
    }
}
