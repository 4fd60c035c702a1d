/*
 * Runs one poll of the target's remote client with the stored argument, then reposts itself on
 * that client's handler after the stored interval. Polling therefore keeps repeating until this
 * runnable is removed from the handler.
 */
package cast.framework.media.internal;

import java.util.TimerTask;

import play.services.client.core.cast.framework.media.MediaClient;

public final class PollingTimerTask extends TimerTask {
    public final MediaClient.PollingTarget target;

    public PollingTimerTask(MediaClient.PollingTarget pollingTarget, MediaClient mediaClient) {
        this.target = pollingTarget;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MediaClient.PollingTarget pollingTarget = this.target;
        MediaClient.poll(pollingTarget.remoteClient, pollingTarget.argument);
        MediaClient.PollingTarget pollingTarget2 = this.target;
        pollingTarget2.remoteClient.handler.postDelayed(this, pollingTarget2.intervalMillis);
    }
}
