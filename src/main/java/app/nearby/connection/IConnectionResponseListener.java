/*
 * Binder interface for connection responses that declares no methods beyond IInterface.
 */
package app.nearby.connection;

import android.os.IInterface;

public interface IConnectionResponseListener extends IInterface {

}
