/*
 * Handles incoming binder codes by changing the foreground state of the MediaNotificationService
 * reached through its g0 callback. Code 2 takes the service out of the foreground, code 3 puts it
 * back in when a notification is stored, and codes 1 and 4 answer queries.
 */
package app.cast.framework.ipc;

import android.app.Notification;
import android.os.Parcel;

import com.google.android.gms.cast.framework.media.MediaNotificationService;

import app.cast.framework.ipc.d0;
import cast.framework.media.internal.g0;
import c.e.b.a.i.f.n0;

public final class AppVisibilityListenerStub extends c.e.b.a.i.f.u implements d0 {
    /**
     * Its field a is the service that codes 2 and 3 act on.
     */
    public final g0 callback;

    public AppVisibilityListenerStub(g0 callback) {
        super("com.google.android.gms.cast.framework.IAppVisibilityListener");
        this.callback = callback;
    }

    /**
     * Codes 2 and 3 share one branch and one no-exception reply. Code 4 writes the fixed int
     * 12451009 after the header, and any other code returns false.
     */
    @Override // c.e.b.a.i.f.u
    public final boolean S0(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                g0 mediaNotificationHost = this.callback;
                c.e.b.a.f.b_2 wrapper = new c.e.b.a.f.b_2<>(mediaNotificationHost);
                reply.writeNoException();
                n0.c(reply, wrapper);
                break;
            case 2:
            case 3:
                if (code == 2) {
                    this.callback.a.stopForeground(true);
                } else {
                    MediaNotificationService mediaNotificationService = this.callback.a;
                    // When field q is null, code 3 removes the foreground instead of calling
                    // startForeground with id 1.
                    Notification notification = mediaNotificationService.q;
                    if (notification != null) {
                        mediaNotificationService.startForeground(1, notification);
                    } else {
                        mediaNotificationService.stopForeground(true);
                    }
                }
                reply.writeNoException();
                break;
            case 4:
                reply.writeNoException();
                reply.writeInt(12451009);
                break;
            default:
                return false;
        }
        return true;
    }
}
