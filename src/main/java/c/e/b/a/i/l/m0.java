/*
 * Binder interface extending IInterface, with no methods of its own.
 */
package c.e.b.a.i.l;

import android.os.IInterface;

public interface m0 extends IInterface {}
