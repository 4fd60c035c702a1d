/*
 * Copies a stream payload from input to output in 8192-byte chunks until end of stream. The
 * handler argument is accepted but not stored.
 */
package app.nearby.connection;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies a stream payload's input into the pipe to the service, then closes both pipes. */
public final class PayloadStreamTask implements Runnable {
    private final InputStream input;
    private final OutputStream output;
    private final long payloadId;
    private final OutputStream secondOutput;

    public PayloadStreamTask(PayloadStreamHandler handler, InputStream input, OutputStream output, long payloadId,
            OutputStream secondOutput) {
        this.input = input;
        this.output = output;
        this.payloadId = payloadId;
        this.secondOutput = secondOutput;
    }

    @Override
    public final void run() {
        try {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at end of stream; a read of 0 bytes just loops again.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            output.flush();
        } catch (IOException e) {
            Log.w("NearbyConnections", "Stream payload " + payloadId + " failed", e);
        } finally {
            close(input);
            close(output);
            close(secondOutput);
        }
    }

    private static void close(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
