// Stand-in for Cast's TracksChooserDialogFragment (not served): the text and audio tracks to choose from.
package cast.framework.media.internal;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;
import java.util.List;

import play.services.client.core.cast.framework.media.MediaClient;

public class TracksController extends DialogFragment {
    public boolean tracksEnabled;
    public MediaClient remoteClient;
    public long[] activeTrackIds;
    public List<MediaTrack> textTracks = new ArrayList<>();
    public List<MediaTrack> audioTracks = new ArrayList<>();
    public Dialog dialog;
}
