/*
 * Creator for j2: reads up to seven fields from a Parcel by id and passes them to j2's constructor
 * in id order.
 */
package c.e.b.a.i.l;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import b.a0.v;

public final class l2 implements Parcelable.Creator<j2> {

  @Override
  public final j2 createFromParcel(Parcel in) {
    int pos = v.B0(in);

    IBinder binder1 = null;
    IBinder binder2 = null;
    IBinder binder3 = null;
    String text1 = null;
    String text2 = null;
    byte[] bytes = null;
    IBinder binder4 = null;

    // Each pass reads one header int and switches on its low 16 bits. Ids 1, 2, 3 and 7 are read
    // with v.o0 into binders, ids 4 and 5 with v.D into strings, and id 6 with v.y into the byte
    // array.
    while (in.dataPosition() < pos) {
      int key = in.readInt();
      switch (0xFFFF & key) {
        case 1:
          binder1 = v.o0(in, key);
          break;
        case 2:
          binder2 = v.o0(in, key);
          break;
        case 3:
          binder3 = v.o0(in, key);
          break;
        case 4:
          text1 = v.D(in, key);
          break;
        case 5:
          text2 = v.D(in, key);
          break;
        case 6:
          bytes = v.y(in, key);
          break;
        case 7:
          binder4 = v.o0(in, key);
          break;
        // Any other id is handed to v.x0. Fields whose ids never appear stay null.
        default:
          v.x0(in, key);
      }
    }
    // After the loop, v.K receives the same end position that v.B0 returned.
    v.K(in, pos);

    return new j2(binder1, binder2, binder3, text1, text2, bytes, binder4);
  }

  @Override
  public final j2[] newArray(int size) {
    return new j2[size];
  }
}
