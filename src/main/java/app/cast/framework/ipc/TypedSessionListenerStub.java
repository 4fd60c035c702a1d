/*
 * Binds a SessionCallbacks listener to the session class whose events it should receive.
 * SessionManagerListenerStub checks that class before every callback.
 */
package app.cast.framework.ipc;

import app.cast.framework.ipc.o;

public final class TypedSessionListenerStub<T extends o> extends SessionManagerListenerStub {
    public final SessionCallbacks<T> listener;
    public final Class<T> sessionType;

    public TypedSessionListenerStub(SessionCallbacks<T> listener, Class<T> sessionType) {
        this.listener = listener;
        this.sessionType = sessionType;
    }
}
