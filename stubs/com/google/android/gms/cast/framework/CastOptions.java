// Stand-in for Cast's CastOptions (not served); g = the reconnection-service flag, by the name the Cast internals read it.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.LaunchOptions;

import java.util.List;

/**
 * Stores each constructor argument unchanged in a public final field, with the
 * reconnection-service flag kept in g.
 */
public final class CastOptions {
    public final String receiverApplicationId;
    public final List<String> supportedNamespaces;
    public final boolean stopReceiverApplicationWhenEndingSession;
    public final LaunchOptions launchOptions;
    public final boolean resumeSavedSession;
    public final cast.framework.media.internal.a_2 castMediaOptions;
    public final boolean g;
    public final double volumeDelta;
    public final boolean enableIpv6Support;

    public CastOptions(String receiverAppId, List<String> namespaces, boolean stopReceiverOnEnd, LaunchOptions launchOptions,
                       boolean resumeSavedSession, cast.framework.media.internal.a_2 mediaOptions,
                       boolean reconnectionService, double volumeDelta, boolean ipv6) {
        this.receiverApplicationId = receiverAppId;
        this.supportedNamespaces = namespaces;
        this.stopReceiverApplicationWhenEndingSession = stopReceiverOnEnd;
        this.launchOptions = launchOptions;
        this.resumeSavedSession = resumeSavedSession;
        this.castMediaOptions = mediaOptions;
        this.g = reconnectionService;
        this.volumeDelta = volumeDelta;
        this.enableIpv6Support = ipv6;
    }
}
