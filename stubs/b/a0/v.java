// Stand-in for the shrinker-merged static helper bag b.a0.v (SafeParcelReader/Writer, Preconditions, Objects, ads logging); no real library has it.
package b.a0;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

public final class v {
    private static final int OBJECT_HEADER = 0x4F45;

    // --- Preconditions and Objects ---
    public static <T> T o(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }

    public static <T> T p(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }

    public static <T> T q(T reference, Object message) {
        return p(reference, message);
    }

    public static String l(String s) {
        if (TextUtils.isEmpty(s)) throw new IllegalArgumentException("Given String is empty or null");
        return s;
    }

    public static String m(String s, Object message) {
        if (TextUtils.isEmpty(s)) throw new IllegalArgumentException(String.valueOf(message));
        return s;
    }

    public static void k(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }

    public static boolean L(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    // --- ads logging ---
    public static void U2(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void u3(String message) {
        Log.w("Ads", message);
    }

    public static void f3(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    // --- SafeParcelWriter ---
    private static void header(Parcel p, int id, int size) {
        if (size >= 0xFFFF) {
            p.writeInt(0xFFFF0000 | id);
            p.writeInt(size);
        } else {
            p.writeInt((size << 16) | id);
        }
    }

    private static int begin(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    public static int a(Parcel p) {
        return begin(p, OBJECT_HEADER);
    }

    public static void A2(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    private static boolean absent(Parcel p, int id, Object value, boolean writeNull) {
        if (value != null) return false;
        if (writeNull) header(p, id, 0);
        return true;
    }

    public static void O0(Parcel p, int id, String value, boolean writeNull) {
        if (absent(p, id, value, writeNull)) return;
        int start = begin(p, id);
        p.writeString(value);
        A2(p, start);
    }

    public static void N0(Parcel p, int id, Parcelable value, int flags, boolean writeNull) {
        if (absent(p, id, value, writeNull)) return;
        int start = begin(p, id);
        value.writeToParcel(p, flags);
        A2(p, start);
    }

    public static void J0(Parcel p, int id, IBinder value, boolean writeNull) {
        if (absent(p, id, value, writeNull)) return;
        int start = begin(p, id);
        p.writeStrongBinder(value);
        A2(p, start);
    }

    public static void P0(Parcel p, int id, String[] value, boolean writeNull) {
        if (absent(p, id, value, writeNull)) return;
        int start = begin(p, id);
        p.writeStringArray(value);
        A2(p, start);
    }

    public static void G0(Parcel p, int id, byte[] value, boolean writeNull) {
        if (absent(p, id, value, writeNull)) return;
        int start = begin(p, id);
        p.writeByteArray(value);
        A2(p, start);
    }

    public static void D0(Parcel p, int id, boolean value) {
        header(p, id, 4);
        p.writeInt(value ? 1 : 0);
    }

    public static void K0(Parcel p, int id, int value) {
        header(p, id, 4);
        p.writeInt(value);
    }

    // --- SafeParcelReader ---
    private static int size(Parcel p, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : p.readInt();
    }

    public static int B0(Parcel p) {
        int header = p.readInt();
        int size = size(p, header);
        int start = p.dataPosition();
        // This stub throws BadParcelableException here and below, unlike
        // SafeParcelReader.validateObjectHeader, which throws SafeParcelReader.ParseException with
        // the same messages, so a catch for ParseException misses these.
        if ((header & 0xFFFF) != OBJECT_HEADER) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > p.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static void K(Parcel p, int end) {
        // The real ensureAtEnd throws ParseException here instead.
        if (p.dataPosition() != end) throw new BadParcelableException("Overread allowed size end=" + end);
    }

    public static void x0(Parcel p, int header) {
        p.setDataPosition(p.dataPosition() + size(p, header));
    }

    public static String D(Parcel p, int header) {
        int size = size(p, header);
        int pos = p.dataPosition();
        if (size == 0) return null;
        String s = p.readString();
        p.setDataPosition(pos + size);
        return s;
    }

    public static <T> T C(Parcel p, int header, Parcelable.Creator<T> creator) {
        int size = size(p, header);
        int pos = p.dataPosition();
        if (size == 0) return null;
        T t = creator.createFromParcel(p);
        p.setDataPosition(pos + size);
        return t;
    }

    public static IBinder o0(Parcel p, int header) {
        int size = size(p, header);
        int pos = p.dataPosition();
        if (size == 0) return null;
        IBinder b = p.readStrongBinder();
        p.setDataPosition(pos + size);
        return b;
    }

    public static byte[] y(Parcel p, int header) {
        int size = size(p, header);
        int pos = p.dataPosition();
        if (size == 0) return null;
        byte[] b = p.createByteArray();
        p.setDataPosition(pos + size);
        return b;
    }

    public static long q0(Parcel p, int header) {
        // Unlike SafeParcelReader.readLong, which throws ParseException unless the field size is
        // 8, this stub discards the size; p0 and k0 likewise skip the real check for size 4.
        size(p, header);
        return p.readLong();
    }

    public static int p0(Parcel p, int header) {
        size(p, header);
        return p.readInt();
    }

    public static boolean k0(Parcel p, int header) {
        size(p, header);
        return p.readInt() != 0;
    }
}
