/*
 * Implements the result listener across processes: a writes the status code into a parcel from S0
 * and hands it to O2 with the code 2, under the IResultListener descriptor.
 */
package c.e.b.a.i.l;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.nearby.connection.ProxyBase;

/** Proxy of a result listener in another process. */
public final class g1 extends ProxyBase implements f1 {
  public g1(IBinder binder) {
    super(binder, "com.google.android.gms.nearby.internal.connection.IResultListener");
  }

  @Override
  public final void a(int statusCode) throws RemoteException {
    Parcel parcel = S0();
    parcel.writeInt(statusCode);
    O2(2, parcel);
  }
}
