// Stand-in for the Cast library's R.drawable (not served; its resources are not in this build, so no ids).
package app.cast.framework.ipc;

public final class i_2 {
    public static int cast_ic_notification_small_icon, cast_ic_notification_stop_live_stream, cast_ic_notification_pause,
            cast_ic_notification_play, cast_ic_notification_skip_next, cast_ic_notification_skip_prev,
            cast_ic_notification_forward, cast_ic_notification_forward10, cast_ic_notification_forward30,
            cast_ic_notification_rewind, cast_ic_notification_rewind10, cast_ic_notification_rewind30,
            cast_ic_notification_disconnect;
}
