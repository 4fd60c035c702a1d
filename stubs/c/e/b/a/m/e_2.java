// Stand-in for Google Play services' OnSuccessListener (not served).
package c.e.b.a.m;

public interface e_2<T> {
    void a(T result);
}
