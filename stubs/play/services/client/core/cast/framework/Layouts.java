// Stand-in for the Cast library's R.layout (not served; its resources are not in this build, so no ids).
package play.services.client.core.cast.framework;

public final class Layouts {
    public static int cast_tracks_chooser_dialog_row_layout;
}
