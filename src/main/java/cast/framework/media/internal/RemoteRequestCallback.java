/*
 * Turns the outcome of a media channel request into the result of a pending request. A replaced
 * request gets a fixed status result. A completed request gets a channel result that carries the
 * reply's status code and any JSON payload.
 */
package cast.framework.media.internal;

import android.util.Log;

import play.services.client.core.cast.framework.media.MediaClient;
import play.services.client.core.internal.cast.RequestCallback;

import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

public final class RemoteRequestCallback implements RequestCallback {
    public final MediaClient.PendingRequest pendingResult;

    @Override // play.services.client.core.internal.cast.RequestCallback
    public final void onRequestReplaced(long j) {
        // The catch means a callback that arrives after the result is already set only logs the
        // exception and does not crash.
        try {
            this.pendingResult.setResult(new StatusResult(new Status(2103)));
        } catch (IllegalStateException e) {
            Log.e("RemoteMediaClient", "Result already set when calling onRequestReplaced", e);
        }
    }

    @Override // play.services.client.core.internal.cast.RequestCallback
    public final void onRequestCompleted(long j, int i, Object obj) {
        // Any payload that is not a JSONObject, including null, is passed on as null.
        JSONObject jSONObject = obj instanceof JSONObject ? (JSONObject) obj : null;
        try {
            this.pendingResult.setResult(new MediaClient.MediaChannelResult(new Status(1, i, null, null), jSONObject));
        } catch (IllegalStateException e) {
            Log.e("RemoteMediaClient", "Result already set when calling onRequestCompleted", e);
        }
    }

    public RemoteRequestCallback(MediaClient.PendingRequest pendingRequest, MediaClient mediaClient) {
        this.pendingResult = pendingRequest;
    }
}
