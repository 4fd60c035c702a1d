/*
 * Parcelable value holding a string and an int, rebuilt by its l1 creator. Equality and hashing
 * cover both fields.
 */
package c.e.b.a.i.l;

import android.os.Parcel;
import android.os.Parcelable;

import b.a0.v;
import java.util.Arrays;

public final class k1 extends c.e.b.a.e.p.w.a_2 {

  public static final Parcelable.Creator<k1> CREATOR = new l1();

  public String c;
  public int d;

  public k1() {
  }

  public k1(String c, int d) {
    this.c = c;
    this.d = d;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o instanceof k1) {
      k1 other = (k1) o;
      return v.L(c, other.c) && v.L(d, other.d);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {c, d});
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // The fields go out under ids 1 and 2, which must match the cases in l1. The position returned
    // by v.a is handed to v.A2 after they are written.
    int pos = v.a(out);

    v.O0(out, 1, c, false);
    v.K0(out, 2, d);

    v.A2(out, pos);
  }
}
