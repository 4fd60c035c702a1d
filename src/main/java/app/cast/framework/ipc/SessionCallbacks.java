/*
 * Declares the callbacks for session lifecycle events. They are generic in the session type T, so
 * a listener receives sessions already cast to its own kind.
 */
package app.cast.framework.ipc;

import app.cast.framework.ipc.o;

public interface SessionCallbacks<T extends o> {
    void onSessionEnded(T session, int error);

    void onSessionEnding(T session);

    void onSessionEndFailed(T session, int error);

    void onSessionResumed(T session, String sessionId);

    void onSessionResumeFailed(T session, int error);

    void onSessionStarted(T session, String sessionId);

    void onSessionStarting(T session);

    void onSessionStartFailed(T session, int error);

    void onSessionSuspended(T session, boolean wasRemoved);
}
