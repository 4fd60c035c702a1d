// Stand-in for Google Play services' Nearby Payload (not served): id (a), type (b, 1 = bytes), bytes (c),
// file (d) and stream (e).
package c.e.b.a.k.b;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class h_2 {
    public final long a;
    public final int b;
    public final byte[] c;
    public final ParcelFileDescriptor d;
    public final b_2 e;

    public h_2(long id, int type, byte[] bytes, ParcelFileDescriptor file, b_2 stream) {
        this.a = id;
        this.b = type;
        this.c = bytes;
        this.d = file;
        this.e = stream;
    }

    // Payload.Stream: its descriptor (a) and the input stream opened on it (b)
    public static final class b_2 {
        public ParcelFileDescriptor a;
        public InputStream b;
    }
}
