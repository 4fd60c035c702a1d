// Stand-in for Google Play services' Nearby Payload (not served): id (a), type (b, 1 = bytes), bytes (c),
// file (d) and stream (e).
package com.google.android.gms.nearby.connection;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class Payload {
    public final long a;
    public final int b;
    public final byte[] c;
    public final ParcelFileDescriptor d;
    public final Stream e;

    public Payload(long id, int type, byte[] bytes, ParcelFileDescriptor file, Stream stream) {
        this.a = id;
        this.b = type;
        this.c = bytes;
        this.d = file;
        this.e = stream;
    }

    // Payload.Stream: its descriptor (a) and the input stream opened on it (b)
    public static final class Stream {
        public ParcelFileDescriptor a;
        public InputStream b;
    }
}
