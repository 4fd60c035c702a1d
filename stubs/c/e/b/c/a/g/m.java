// Stand-in for the YouTube Android Player API's fullscreen-listener adapter given to the embedded player.
package c.e.b.c.a.g;

import c.e.b.c.a.d_2;

public final class m {
    public final n player;
    public final d_2.c_2 listener;

    public m(n player, d_2.c_2 listener) {
        this.player = player;
        this.listener = listener;
    }

    // Tells the listener the player entered or left fullscreen.
    public void a(boolean isFullscreen) {
        listener.a(isFullscreen);
    }
}
