// Stand-in for Cast's internal media request callback (not served).
package play.services.client.core.internal.cast;

public interface RequestCallback {
    void onRequestReplaced(long requestId);

    void onRequestCompleted(long requestId, int statusCode, Object customData);
}
