package app.nearby.connection;

import com.google.android.gms.common.api.Status;

/** Successful result of starting to advertise: its status and the advertised name. */
public final class StatusResult {
    public final Status status;
    public final String localEndpointName;

    public StatusResult(Status status, String localEndpointName) {
        this.status = status;
        this.localEndpointName = localEndpointName;
    }
}
