/*
 * Decodes incoming listener calls and hands each session lifecycle event to the SessionCallbacks
 * held by the TypedSessionListenerStub subclass. Codes 2 to 10 each read a session binder, plus
 * one extra argument for some codes, and turn it into a session. They call the matching callback
 * only when that session is an instance of sessionType and a listener is set. Every handled code
 * writes a no-exception reply, whether or not the event was delivered.
 */
package app.cast.framework.ipc;

import android.os.Parcel;
import android.os.RemoteException;

import app.cast.framework.ipc.o;
import c.e.b.a.i.f.n0;

/**
 * Codes 1 to 10 cast this to TypedSessionListenerStub, so every instance must be that subclass.
 * Any other subclass would hit a ClassCastException on those codes.
 */
public abstract class SessionManagerListenerStub extends c.e.b.a.i.f.u implements SessionManagerCallback {
    /**
     * Each case reads its arguments in the order the sender wrote them: the session binder first,
     * then any extra value. A Parcel is read sequentially, so reordering the reads would shift
     * every later read.
     */
    @Override // c.e.b.a.i.f.u
    public final boolean S0(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1: {
                // Code 1 wraps the listener itself in b_2 and passes it with the reply to n0.c,
                // after the no-exception header.
                SessionCallbacks listener = ((TypedSessionListenerStub) this).listener;
                c.e.b.a.f.b_2 wrapper = new c.e.b.a.f.b_2<>(listener);
                reply.writeNoException();
                n0.c(reply, wrapper);
                break;
            }
            case 2: {
                // The session arrives as a binder and only becomes usable after a_2.a_3.e2 and
                // then b_2.O2. Every later case uses the same pair.
                c.e.b.a.f.a_2 wrapped = c.e.b.a.f.a_2.a_3.e2(data.readStrongBinder());
                TypedSessionListenerStub stub = (TypedSessionListenerStub) this;
                o session = (o) c.e.b.a.f.b_2.O2(wrapped);
                // Class.isInstance returns false for null, so a null session, or one of another
                // class, is dropped silently while the caller still gets a normal reply.
                if (stub.sessionType.isInstance(session)) {
                    SessionCallbacks listener = stub.listener;
                    if (listener != null) {
                        listener.onSessionStarting((o) stub.sessionType.cast(session));
                    }
                }
                reply.writeNoException();
                break;
            }
            case 3: {
                c.e.b.a.f.a_2 wrapped = c.e.b.a.f.a_2.a_3.e2(data.readStrongBinder());
                // Code 3 reads the session id string after the binder and passes it unchanged to
                // onSessionStarted.
                String sessionId = data.readString();
                TypedSessionListenerStub stub = (TypedSessionListenerStub) this;
                o session = (o) c.e.b.a.f.b_2.O2(wrapped);
                if (stub.sessionType.isInstance(session)) {
                    SessionCallbacks listener = stub.listener;
                    if (listener != null) {
                        listener.onSessionStarted((o) stub.sessionType.cast(session), sessionId);
                    }
                }
                reply.writeNoException();
                break;
            }
            case 4: {
                c.e.b.a.f.a_2 wrapped = c.e.b.a.f.a_2.a_3.e2(data.readStrongBinder());
                // Code 4 carries an int error that is handed to onSessionStartFailed as is.
                int error = data.readInt();
                TypedSessionListenerStub stub = (TypedSessionListenerStub) this;
                o session = (o) c.e.b.a.f.b_2.O2(wrapped);
                if (stub.sessionType.isInstance(session)) {
                    SessionCallbacks listener = stub.listener;
                    if (listener != null) {
                        listener.onSessionStartFailed((o) stub.sessionType.cast(session), error);
                    }
                }
                reply.writeNoException();
                break;
            }
            case 5: {
                c.e.b.a.f.a_2 wrapped = c.e.b.a.f.a_2.a_3.e2(data.readStrongBinder());
                TypedSessionListenerStub stub = (TypedSessionListenerStub) this;
                o session = (o) c.e.b.a.f.b_2.O2(wrapped);
                if (stub.sessionType.isInstance(session)) {
                    SessionCallbacks listener = stub.listener;
                    if (listener != null) {
                        listener.onSessionEnding((o) stub.sessionType.cast(session));
                    }
                }
                reply.writeNoException();
                break;
            }
            case 6: {
                c.e.b.a.f.a_2 wrapped = c.e.b.a.f.a_2.a_3.e2(data.readStrongBinder());
                // Code 6 reads an int error for onSessionEnded.
                int error = data.readInt();
                TypedSessionListenerStub stub = (TypedSessionListenerStub) this;
                o session = (o) c.e.b.a.f.b_2.O2(wrapped);
                if (stub.sessionType.isInstance(session)) {
                    SessionCallbacks listener = stub.listener;
                    if (listener != null) {
                        listener.onSessionEnded((o) stub.sessionType.cast(session), error);
                    }
                }
                reply.writeNoException();
                break;
            }
            case 7: {
                c.e.b.a.f.a_2 wrapped = c.e.b.a.f.a_2.a_3.e2(data.readStrongBinder());
                // Code 7 mirrors code 3 but reports a resume, passing the session id to
                // onSessionResumed.
                String sessionId = data.readString();
                TypedSessionListenerStub stub = (TypedSessionListenerStub) this;
                o session = (o) c.e.b.a.f.b_2.O2(wrapped);
                if (stub.sessionType.isInstance(session)) {
                    SessionCallbacks listener = stub.listener;
                    if (listener != null) {
                        listener.onSessionResumed((o) stub.sessionType.cast(session), sessionId);
                    }
                }
                reply.writeNoException();
                break;
            }
            case 8: {
                c.e.b.a.f.a_2 wrapped = c.e.b.a.f.a_2.a_3.e2(data.readStrongBinder());
                // Code 8 gets its boolean from n0.e(data), not from readInt, and passes it to
                // onSessionSuspended.
                boolean wasSuspended = n0.e(data);
                TypedSessionListenerStub stub = (TypedSessionListenerStub) this;
                o session = (o) c.e.b.a.f.b_2.O2(wrapped);
                if (stub.sessionType.isInstance(session)) {
                    SessionCallbacks listener = stub.listener;
                    if (listener != null) {
                        listener.onSessionSuspended((o) stub.sessionType.cast(session), wasSuspended);
                    }
                }
                reply.writeNoException();
                break;
            }
            case 9: {
                c.e.b.a.f.a_2 wrapped = c.e.b.a.f.a_2.a_3.e2(data.readStrongBinder());
                // Code 9 goes to onSessionEndFailed and code 10 to onSessionResumeFailed. Both
                // read one int error after the binder, so the code numbers do not follow the order
                // in which the interface declares these methods.
                int error = data.readInt();
                TypedSessionListenerStub stub = (TypedSessionListenerStub) this;
                o session = (o) c.e.b.a.f.b_2.O2(wrapped);
                if (stub.sessionType.isInstance(session)) {
                    SessionCallbacks listener = stub.listener;
                    if (listener != null) {
                        listener.onSessionEndFailed((o) stub.sessionType.cast(session), error);
                    }
                }
                reply.writeNoException();
                break;
            }
            case 10: {
                c.e.b.a.f.a_2 wrapped = c.e.b.a.f.a_2.a_3.e2(data.readStrongBinder());
                int error = data.readInt();
                TypedSessionListenerStub stub = (TypedSessionListenerStub) this;
                o session = (o) c.e.b.a.f.b_2.O2(wrapped);
                if (stub.sessionType.isInstance(session)) {
                    SessionCallbacks listener = stub.listener;
                    if (listener != null) {
                        listener.onSessionResumeFailed((o) stub.sessionType.cast(session), error);
                    }
                }
                reply.writeNoException();
                break;
            }
            case 11:
                // Code 11 takes no input and writes the fixed int 12451009 after the header.
                reply.writeNoException();
                reply.writeInt(12451009);
                break;
            default:
                // Unknown codes return false and write nothing to the reply.
                return false;
        }
        return true;
    }

    public SessionManagerListenerStub() {
        super("com.google.android.gms.cast.framework.ISessionManagerListener");
    }
}
