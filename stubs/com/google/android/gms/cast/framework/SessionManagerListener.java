// Stand-in for Cast's SessionManagerListener (not served).
package com.google.android.gms.cast.framework;

/**
 * This SessionManager stub only ever fires the starting, started, ending and ended callbacks.
 */
public interface SessionManagerListener<T extends Session> {
    void onSessionStarted(T session, String sessionId);

    void onSessionStartFailed(T session, int error);

    void onSessionResuming(T session, String sessionId);

    void onSessionResumeFailed(T session, int error);

    void onSessionEnded(T session, int error);

    void onSessionResumed(T session, boolean wasSuspended);

    void onSessionSuspended(T session, int reason);

    void onSessionEnding(T session);

    void onSessionStarting(T session);
}
