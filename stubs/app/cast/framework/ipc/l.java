// Stand-in for the Cast library's R.string (not served; its resources are not in this build, so no ids).
package app.cast.framework.ipc;

public final class l {
    public static int cast_casting_to_device, cast_stop_live_stream, cast_pause, cast_play, cast_skip_next,
            cast_skip_prev, cast_forward, cast_forward_10, cast_forward_30, cast_rewind, cast_rewind_10,
            cast_rewind_30, cast_disconnect;
}
