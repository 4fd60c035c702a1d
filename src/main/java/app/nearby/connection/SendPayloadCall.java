/*
 * Sends one payload to a list of endpoint ids. execute converts the payload with f7.v0 into a
 * pair. It then sends service.W5 a request holding the ids, the pair's first element as a
 * ConnectionStrategy, and a callback adapter. When the pair has a second element, that element is
 * a pair of descriptors. They are passed with the payload's input stream and id to a
 * PayloadStreamTask given to handler.a.execute.
 */
package app.nearby.connection;

import android.os.ParcelFileDescriptor;
import android.util.Pair;

import c.e.b.a.i.k.f7;

import com.google.android.gms.nearby.connection.Payload;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class SendPayloadCall implements ClientOperation {
    public final List payloadList;
    public final Payload payload;

    @Override
    public final void execute(ConnectionsServiceClient connectionsServiceClient, c.e.b.a.e.n.l.d_2 callback) {
        try {
            List list = this.payloadList;
            Payload payload = this.payload;
            // An empty list gives an empty id array. An element that is not a String makes toArray
            // throw ArrayStoreException.
            String[] ids = (String[]) list.toArray(new String[0]);
            Pair pair;
            try {
                pair = f7.v0(payload);
            } catch (IOException e) {
                callback.a(ConnectionsServiceClient.O(8013));
                return;
            }
            IConnectionsService service = (IConnectionsService) connectionsServiceClient.n();
            c.e.b.a.i.l.m2 request = new c.e.b.a.i.l.m2(null);
            request.c = new ResultCallbackAdapter(callback);
            request.d = ids;
            request.e = (ConnectionStrategy) pair.first;
            service.W5(request);
            // The stream branch runs only after the request call above has returned, and only when
            // the pair carries a second value.
            Object second = pair.second;
            if (second != null) {
                Pair pipes = (Pair) second;
                PayloadStreamHandler handler = connectionsServiceClient.J;
                Payload.Stream stream = payload.e;
                // The payload's input stream is opened on first use.
                if (stream.b == null) {
                    stream.b = new ParcelFileDescriptor.AutoCloseInputStream(stream.a);
                }
                InputStream input = stream.b;
                // Each descriptor from the inner pair is wrapped in an auto-closing output stream,
                // so closing the stream also closes its descriptor.
                ParcelFileDescriptor.AutoCloseOutputStream firstOutput = new ParcelFileDescriptor.AutoCloseOutputStream((ParcelFileDescriptor) pipes.first);
                ParcelFileDescriptor.AutoCloseOutputStream secondOutput = new ParcelFileDescriptor.AutoCloseOutputStream((ParcelFileDescriptor) pipes.second);
                long payloadId = payload.a;
                handler.a.execute(new PayloadStreamTask(handler, input, firstOutput, payloadId, secondOutput));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SendPayloadCall(List list, Payload payload) {
        this.payloadList = list;
        this.payload = payload;
    }

    // Rethrows checked exceptions of the remote call without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
