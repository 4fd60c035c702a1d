/*
 * Rebuilds an m1 from a Parcel. Each field starts with an int key whose low 16 bits give the field
 * number; numbers 1 to 5 fill the endpoint id, name, token, incoming flag and info bytes, in any
 * order. Unknown numbers go to v.x0, and fields left out keep null or false.
 */
package c.e.b.a.i.l;

import android.os.Parcel;
import android.os.Parcelable;

import b.a0.v;

public final class n1 implements Parcelable.Creator<m1> {

  @Override
  public final m1 createFromParcel(Parcel in) {
    int pos = v.B0(in);
    String endpointId = null;
    String endpointName = null;
    String token = null;
    boolean incoming = false;
    byte[] info = null;
    while (in.dataPosition() < pos) {
      int key = in.readInt();
      switch (0xFFFF & key) {
        case 1:
          endpointId = v.D(in, key);
          break;
        case 2:
          endpointName = v.D(in, key);
          break;
        case 3:
          token = v.D(in, key);
          break;
        case 4:
          incoming = v.k0(in, key);
          break;
        case 5:
          info = v.y(in, key);
          break;
        default:
          v.x0(in, key);
      }
    }
    v.K(in, pos);
    return new m1(endpointId, endpointName, token, incoming, info);
  }

  @Override
  public final m1[] newArray(int size) {
    return new m1[size];
  }
}
