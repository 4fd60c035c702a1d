package app.nearby.connection;

/** Result of starting to advertise: the status code (c) and the advertised name (d). */
public final class StatusResponse {
    public final int c;
    public final String d;

    public StatusResponse(int statusCode, String localEndpointName) {
        this.c = statusCode;
        this.d = localEndpointName;
    }
}
