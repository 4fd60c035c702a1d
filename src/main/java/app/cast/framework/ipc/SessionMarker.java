/*
 * Declares an empty interface that only extends Android's IInterface.
 */
package app.cast.framework.ipc;

import android.os.IInterface;

/**
 * Adds no methods, so implementers need only provide asBinder().
 */
public interface SessionMarker extends IInterface {
}
