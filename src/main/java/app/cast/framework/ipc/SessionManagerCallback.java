/*
 * Marker binder interface for session manager listeners; it declares no methods.
 */
package app.cast.framework.ipc;

import android.os.IInterface;

public interface SessionManagerCallback extends IInterface {
}
