package c.e.b.a.i.l;

import android.os.IBinder;

/** A connection request as read from a Parcel (its listeners as Binders); see ConnectionRequest. */
public final class j2 {
  public IBinder c;
  public IBinder d;
  public IBinder e;
  public String f;
  public String g;
  public byte[] h;
  public IBinder i;

  public j2(IBinder c, IBinder d, IBinder e, String f, String g, byte[] h, IBinder i) {
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
  }
}
