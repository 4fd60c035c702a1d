// Stand-in for Cast's RemoteMediaClient (not served): plain playback state, no media channel to a device.
package play.services.client.core.cast.framework.media;

import org.json.JSONObject;

public class MediaClient {
    public boolean connected;
    public boolean playing;
    public long position;
    public int queueMoves;

    public boolean isConnected() {
        return connected;
    }

    public long getPosition() {
        return position;
    }

    public void seek(long position) {
        this.position = position;
    }

    public void queueNext(JSONObject customData) {
        queueMoves++;
    }

    public void queuePrev(JSONObject customData) {
        queueMoves--;
    }

    public void togglePlayback() {
        playing = !playing;
    }
}
