package app.nearby.connection;

/** Listener of the result of starting to advertise. */
public abstract class StatusCallbackStub {
    public abstract void onResult(StatusResponse statusResponse);
}
