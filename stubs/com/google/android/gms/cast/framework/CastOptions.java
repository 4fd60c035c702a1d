// Stand-in for Cast's CastOptions (not served): a = receiver app id, f = media options, g = reconnection service.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.LaunchOptions;

import java.util.List;

public final class CastOptions {
    public final String a;
    public final List<String> b;
    public final boolean c;
    public final LaunchOptions d;
    public final boolean e;
    public final cast.framework.media.internal.a_2 f;
    public final boolean g;
    public final double h;
    public final boolean i;

    public CastOptions(String receiverAppId, List<String> namespaces, boolean stopReceiverOnEnd, LaunchOptions launchOptions,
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
