// Stand-in for Cast's RemoteMediaClient (not served): plain playback state, no media channel to a device; requests are queued, none run.
package play.services.client.core.cast.framework.media;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.cast.common.api.ApiClient;
import play.services.client.core.common.api.Result;

public class MediaClient {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ApiClient apiClient;
    public final List<Object> requests = new ArrayList<>();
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

    /**
     * RemoteMediaClient sends a seek request to the receiver and returns a PendingResult. Here
     * only the local position changes, at once.
     */
    public void seek(long position) {
        this.position = position;
    }

    /**
     * The real call sends a queue request. Here it only moves a counter, and customData is
     * ignored.
     */
    public void queueNext(JSONObject customData) {
        queueMoves++;
    }

    public void queuePrev(JSONObject customData) {
        queueMoves--;
    }

    /**
     * Flips the local flag; no play or pause request goes out.
     */
    public void togglePlayback() {
        playing = !playing;
    }

    public boolean hasConnection() {
        return apiClient != null;
    }

    public <T> T enqueue(T request) {
        requests.add(request);
        return request;
    }

    /** Progress listeners: none without a media status. */
    public static void poll(MediaClient client, Object listeners) {
    }

    public static MediaChannelResult createFailedResult(int statusCode, JSONObject customData) {
        return new MediaChannelResult(new Status(statusCode), customData);
    }

    public static final class PollingTarget {
        public MediaClient remoteClient;
        public Object argument;
        public long intervalMillis;
    }

    public static final class PendingRequest {
        public Result result;

        public void setResult(Result result) {
            if (this.result != null) {
                throw new IllegalStateException("Result already set");
            }
            this.result = result;
        }
    }

    public static final class MediaChannelResult implements Result {
        public final Status status;
        public final JSONObject customData;

        public MediaChannelResult(Status status, JSONObject customData) {
            this.status = status;
            this.customData = customData;
        }

        public Status getStatus() {
            return status;
        }
    }
}
