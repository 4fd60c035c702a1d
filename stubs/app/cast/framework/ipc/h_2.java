// Stand-in for the Cast library's R.dimen (not served; its resources are not in this build, so no ids).
package app.cast.framework.ipc;

public final class h_2 {
    public static int cast_notification_image_size;
}
