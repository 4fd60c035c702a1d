/*
 * Parcelable value holding three strings, a boolean and a byte array, with n1 as its creator.
 */
package c.e.b.a.i.l;

import android.os.Parcel;
import android.os.Parcelable;

import b.a0.v;
import java.util.Arrays;

public final class m1 extends c.e.b.a.e.p.w.a_2 {
  public static final Parcelable.Creator<m1> CREATOR =
      new n1();
  public String c;
  public String d;
  public String e;
  public boolean f;
  public byte[] g;
  public m1() {}
  public m1(
      String c, String d, String e, boolean f, byte[] g) {
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // The byte array is compared by content through Arrays.equals, so two distinct arrays with
    // equal bytes still match.
    if (obj instanceof m1) {
      m1 other = (m1) obj;
      return v.L(this.c, other.c)
          && v.L(this.d, other.d)
          && v.L(this.e, other.e)
          && v.L(this.f, other.f)
          && Arrays.equals(this.g, other.g);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // g enters the hash as Arrays.hashCode of its contents, which keeps hashCode consistent with
    // the content-based equals. Hashing the array object itself would give identity hashes.
    return Arrays.hashCode(
        new Object[] {
            this.c,
            this.d,
            this.e,
            this.f,
            Integer.valueOf(Arrays.hashCode(this.g))
        });
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int callVarint = v.a(parcel);

    // Field ids 1 to 5 follow declaration order: c, d and e through v.O0, f through v.D0 and g
    // through v.G0. The creator must read the same ids.
    v.O0(parcel, 1, c, false);
    v.O0(parcel, 2, d, false);
    v.O0(parcel, 3, e, false);
    v.D0(parcel, 4, f);
    v.G0(parcel, 5, g, false);
    v.A2(parcel, callVarint);
  }
}
