// Stand-in for the shrinker-merged static helper bag c.e.b.a.i.k.f7 (here: Nearby's payload-to-parcel conversion); no real library has it.
package c.e.b.a.i.k;

import android.os.ParcelFileDescriptor;
import android.util.Pair;

import com.google.android.gms.nearby.connection.Payload;

import java.io.IOException;

import app.nearby.connection.ConnectionStrategy;

public final class f7 {
    // A payload as it travels to the service, with the pipes to write a stream payload into (none for bytes).
    // Only byte payloads (type 1) can travel in ConnectionStrategy.
    public static Pair<ConnectionStrategy, Pair<ParcelFileDescriptor, ParcelFileDescriptor>> v0(Payload payload)
            throws IOException {
        if (payload.b != 1) throw new IOException("Unsupported payload type " + payload.b);
        return Pair.create(new ConnectionStrategy(payload.a, payload.b, payload.c), null);
    }
}
