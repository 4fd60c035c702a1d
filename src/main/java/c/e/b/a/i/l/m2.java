/*
 * Parcelable request holding a result-listener interface, a string array, a ConnectionStrategy and
 * a boolean, with o2 as its creator.
 */
package c.e.b.a.i.l;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.nearby.connection.ConnectionStrategy;
import b.a0.v;
import java.util.Arrays;

public final class m2 extends c.e.b.a.e.p.w.a_2 {
  public static final Parcelable.Creator<m2> CREATOR = new o2();
  public f1 c;
  public String[] d;
  public ConnectionStrategy e;
  public boolean f;

  /**
   * Takes an ignored k2 marker and leaves every field at its default.
   */
  public m2(k2 marker) {
  }

  public m2(IBinder binder, String[] d, ConnectionStrategy e, boolean f) {
    f1 tmp;
    // A null binder leaves c null. Otherwise queryLocalInterface with the result-listener
    // descriptor returns the in-process object when it is an f1. For any other binder, a g1 is
    // built around it.
    if (binder == null) {
      tmp = null;
    } else {
      IInterface iInterface = binder.queryLocalInterface(
          "com.google.android.gms.nearby.internal.connection.IResultListener");
      if (iInterface instanceof f1) {
        tmp = (f1) iInterface;
      } else {
        tmp = new g1(binder);
      }
    }
    this.c = tmp;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  public m2() {
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof m2) {
      m2 other = (m2) obj;
      // The listener and strategy go through v.L, while the string array is compared by content;
      // hashCode likewise hashes the array's contents.
      return v.L(this.c, other.c)
          && Arrays.equals(this.d, other.d)
          && v.L(this.e, other.e)
          && v.L(this.f, other.f);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {
        this.c,
        Integer.valueOf(Arrays.hashCode(this.d)),
        this.e,
        this.f
    });
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int callVarint = v.a(parcel);
    // The listener is written as its binder, or null when c is null. Ids 1 to 4 follow field
    // order, and flags are passed along with the strategy at id 3.
    v.J0(parcel, 1, c == null ? null : c.asBinder(), false);
    v.P0(parcel, 2, d, false);
    v.N0(parcel, 3, e, flags, false);
    v.D0(parcel, 4, f);
    v.A2(parcel, callVarint);
  }
}
