// Stand-in for Cast's IDiscoveryManager Binder interface (not served).
package app.cast.framework.ipc;

public interface DeviceInfo {
}
