/*
 * Rebuilds a k1 from a Parcel written by k1.writeToParcel, reading fields until the end position
 * returned by v.B0.
 */
package c.e.b.a.i.l;

import android.os.Parcel;
import android.os.Parcelable;

import b.a0.v;

public final class l1 implements Parcelable.Creator<k1> {

  @Override
  public final k1 createFromParcel(Parcel in) {
    int pos = v.B0(in);

    String endpointName = null;
    int priority = 0;

    while (in.dataPosition() < pos) {
      int key = in.readInt();
      // The low 16 bits of each header pick the field, and other ids go to v.x0. Missing fields
      // stay null and 0.
      switch (0xFFFF & key) {
        case 1:
          endpointName = v.D(in, key);
          break;
        case 2:
          priority = v.p0(in, key);
          break;
        default:
          v.x0(in, key);
      }
    }
    v.K(in, pos);

    return new k1(endpointName, priority);
  }

  @Override
  public final k1[] newArray(int size) {
    return new k1[size];
  }
}
