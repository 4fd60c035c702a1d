/*
 * Binder interface for discovery callbacks with no methods of its own.
 */
package app.nearby.connection;

import android.os.IInterface;

public interface IDiscoveryCallback extends IInterface {

}
