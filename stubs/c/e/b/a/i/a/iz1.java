// Stand-in for Google Mobile Ads' flag (not served): a = its default value.
package c.e.b.a.i.a;

public final class iz1<T> {
    public final T a;

    public iz1(T defaultValue) {
        this.a = defaultValue;
    }
}
