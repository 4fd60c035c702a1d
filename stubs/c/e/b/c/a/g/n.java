// Stand-in for the YouTube Android Player API's player (YouTubePlayer implementation). No video plays here:
// b, the embedded player, records what it is asked (a test reads b.cued, b.loaded, b.style, b.fullscreenListener).
package c.e.b.c.a.g;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class n implements c.e.b.c.a.d_2 {
    public final EmbeddedPlayer b = new EmbeddedPlayer();

    public static final class EmbeddedPlayer {
        public final List<String> cued = new ArrayList<>();
        public final List<String> loaded = new ArrayList<>();
        public String style;
        public m fullscreenListener;

        // setPlayerStyle
        public void L2(String playerStyle) throws RemoteException {
            style = playerStyle;
        }

        // cueVideo(videoId, startTimeMillis)
        public void u6(String videoId, int startTimeMillis) throws RemoteException {
            cued.add(videoId);
        }

        // loadVideo(videoId, startTimeMillis)
        public void z4(String videoId, int startTimeMillis) throws RemoteException {
            loaded.add(videoId);
        }

        // setOnFullscreenListener
        public void G2(m listener) throws RemoteException {
            fullscreenListener = listener;
        }
    }
}
