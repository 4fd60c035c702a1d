// Stand-in for Cast's CastOptions (not served): a = receiver app id, f = media options, g = reconnection service.
package app.cast.framework.ipc;

import java.util.List;

public final class c_2 {
    public final String a;
    public final List<String> b;
    public final boolean c;
    public final c.e.b.a.d.f_2 d;
    public final boolean e;
    public final cast.framework.media.internal.a_2 f;
    public final boolean g;
    public final double h;
    public final boolean i;

    public c_2(String receiverAppId, List<String> namespaces, boolean stopReceiverOnEnd, c.e.b.a.d.f_2 launchOptions,
               boolean resumeSavedSession, cast.framework.media.internal.a_2 mediaOptions,
               boolean reconnectionService, double volumeDelta, boolean ipv6) {
        a = receiverAppId;
        b = namespaces;
        c = stopReceiverOnEnd;
        d = launchOptions;
        e = resumeSavedSession;
        f = mediaOptions;
        g = reconnectionService;
        h = volumeDelta;
        i = ipv6;
    }
}
