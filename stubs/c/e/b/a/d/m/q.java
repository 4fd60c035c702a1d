// Stand-in for Cast's SessionManagerListener (not served).
package c.e.b.a.d.m;

public interface q {
    /** onSessionStarted */
    void c(o session, String sessionId);

    /** onSessionStartFailed */
    void f(o session, int error);

    /** onSessionResuming */
    void g(o session, String sessionId);

    /** onSessionResumeFailed */
    void h(o session, int error);

    /** onSessionEnded */
    void i(o session, int error);

    /** onSessionResumed */
    void j(o session, boolean wasSuspended);

    /** onSessionSuspended */
    void l(o session, int reason);

    /** onSessionEnding */
    void m(o session);

    /** onSessionStarting */
    void n(o session);
}
