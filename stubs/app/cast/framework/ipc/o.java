// Stand-in for Cast's Session as the decompiled Cast internals name it (not served); com.google.android.gms.cast.framework.Session implements it.
package app.cast.framework.ipc;

public interface o {
}
