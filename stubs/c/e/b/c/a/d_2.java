// Stand-in for the YouTube Android Player API's YouTubePlayer and its nested listener types.
package c.e.b.c.a;

public interface d_2 {
    // OnInitializedListener: b = onInitializationSuccess, a = onInitializationFailure.
    interface b_2 {
        void b(d_3 provider, d_2 player, boolean wasRestored);

        void a(d_3 provider, c.e.b.c.a.c_2 result);
    }

    // OnFullscreenListener
    interface c_2 {
        void a(boolean isFullscreen);
    }

    // Provider
    interface d_3 {
    }
}
