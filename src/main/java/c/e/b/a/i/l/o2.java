/*
 * Rebuilds an m2 from a Parcel, reading keyed fields until pos: 1 a binder, 2 the endpoint ids, 3
 * a ConnectionStrategy, 4 a flag; absent fields stay null or false.
 */
package c.e.b.a.i.l;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.nearby.connection.ConnectionStrategy;
import b.a0.v;

public final class o2 implements Parcelable.Creator<m2> {

  @Override
  public final m2 createFromParcel(Parcel in) {
    int pos = v.B0(in);
    IBinder binder = null;
    String[] endpointIds = null;
    ConnectionStrategy payload = null;
    boolean flag = false;
    while (in.dataPosition() < pos) {
      int key = in.readInt();
      switch (0xFFFF & key) {
        case 1:
          binder = v.o0(in, key);
          break;
        case 2:
          // a string array: its size follows the header when it does not fit in it
          int size = (key & 0xFFFF0000) != 0xFFFF0000 ? (key >> 16) & 0xFFFF : in.readInt();
          int start = in.dataPosition();
          // A zero size leaves endpointIds null, and setDataPosition moves to start plus size
          // whatever createStringArray read, so the next key is read where this field ends.
          endpointIds = size == 0 ? null : in.createStringArray();
          in.setDataPosition(start + size);
          break;
        case 3:
          payload = v.C(in, key, ConnectionStrategy.CREATOR);
          break;
        case 4:
          flag = v.k0(in, key);
          break;
        default:
          v.x0(in, key);
      }
    }
    v.K(in, pos);
    return new m2(binder, endpointIds, payload, flag);
  }

  @Override
  public final m2[] newArray(int size) {
    return new m2[size];
  }
}
