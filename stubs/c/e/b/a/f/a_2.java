// Stand-in for Play services' dynamic IObjectWrapper (a_3 = its Stub) (not served).
package c.e.b.a.f;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {
    String D = "com.google.android.gms.dynamic.IObjectWrapper";

    abstract class a_3 extends Binder implements a_2 {
        public a_3() {
            attachInterface(this, D);
        }

        public IBinder asBinder() {
            return this;
        }

        public static a_2 e2(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(D);
            return local instanceof a_2 ? (a_2) local : new a_2() {
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
