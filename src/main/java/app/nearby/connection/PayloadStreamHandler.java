package app.nearby.connection;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Runs the copying of stream payloads (a) off the calling thread. */
public final class PayloadStreamHandler {
    public final Executor a = Executors.newSingleThreadExecutor();
}
