// Stand-in for Cast's UI seek-range helper (not served): plain live-stream range values. As the controls use them,
// getStart() is the highest seek-bar progress (the seekable window's length) and getDuration() the stream time at progress 0.
package play.services.client.core.internal.cast;

public class PositionHelper {
    public boolean live;
    public int start;
    public long duration;

    public boolean isLive() {
        return live;
    }

    public void refresh() {
    }

    public int getStart() {
        return start;
    }

    public long getDuration() {
        return duration;
    }
}
