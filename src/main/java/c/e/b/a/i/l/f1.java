package c.e.b.a.i.l;

import android.os.IInterface;
import android.os.RemoteException;

/** Listener of an operation's result (IResultListener): a(status code). */
public interface f1 extends IInterface {
  void a(int statusCode) throws RemoteException;
}
