// Stand-in for Play services' dynamic ObjectWrapper (not served): wraps an object in-process.
package c.e.b.a.f;

public final class b_2<T> extends a_2.a_3 {
    public final T a;

    public b_2(T object) {
        this.a = object;
    }

    public static Object O2(a_2 wrapper) {
        if (wrapper.asBinder() instanceof b_2) {
            return ((b_2<?>) wrapper.asBinder()).a;
        }
        throw new IllegalArgumentException("Not an ObjectWrapper");
    }
}
