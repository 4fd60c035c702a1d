/*
 * Wraps a Status as a Result, so a bare status can be delivered where a Result is expected, for
 * example when a pending request is replaced.
 */
package cast.framework.media.internal;

import play.services.client.core.common.api.Result;

import com.google.android.gms.common.api.Status;

public final class StatusResult implements Result {
    public final Status status;

    public StatusResult(Status status2) {
        this.status = status2;
    }

    @Override // play.services.client.core.common.api.Result
    public final Status getStatus() {
        return this.status;
    }
}
