// Stand-in for Cast's IAppVisibilityListener Binder interface (not served).
package app.cast.framework.ipc;

import android.os.IInterface;

public interface d0 extends IInterface {
}
