// Stand-in for the Cast library's R.string (not served; its resources are not in this build, so no ids).
package play.services.client.core.cast.framework;

public final class Strings {
    public static int cast_tracks_chooser_dialog_closed_captions, cast_tracks_chooser_dialog_default_track_name;
}
