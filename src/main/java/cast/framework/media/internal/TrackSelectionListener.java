/*
 * Applies the tracks picked in the dialog's two lists to the remote player, then closes the
 * dialog. It takes the selected track from each list and keeps any currently active IDs that
 * belong to neither the text nor the audio track lists. It then sorts the combined IDs and queues
 * a set-active-tracks request on the controller's remote client. If tracks are disabled or the
 * client is disconnected, it only closes the dialog.
 */
package cast.framework.media.internal;

import android.app.Dialog;
import android.content.DialogInterface;

import play.services.client.core.cast.framework.media.MediaClient;
import support.utils.Preconditions;

import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public final class TrackSelectionListener implements DialogInterface.OnClickListener {
    public final TracksController controller;
    public final TrackListAdapter firstAdapter;
    public final TrackListAdapter secondAdapter;

    public TrackSelectionListener(TracksController tracksController, TrackListAdapter trackListAdapter, TrackListAdapter trackListAdapter2) {
        this.controller = tracksController;
        this.firstAdapter = trackListAdapter;
        this.secondAdapter = trackListAdapter2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Dialog dialog;
        TracksController tracksController = this.controller;
        TrackListAdapter trackListAdapter2 = this.firstAdapter;
        TrackListAdapter trackListAdapter3 = this.secondAdapter;
        if (tracksController.tracksEnabled && tracksController.remoteClient.isConnected()) {
            ArrayList arrayList = new ArrayList();
            MediaTrack selectedTrack = trackListAdapter2.getSelectedTrack();
            // A selection from the first list whose ID is -1 adds nothing; a selection from the
            // second list is added whenever one exists.
            if (selectedTrack != null && selectedTrack.getId() != -1) {
                arrayList.add(Long.valueOf(selectedTrack.getId()));
            }
            MediaTrack selectedTrack2 = trackListAdapter3.getSelectedTrack();
            if (selectedTrack2 != null) {
                arrayList.add(Long.valueOf(selectedTrack2.getId()));
            }
            // Example: with active IDs {1, 5, 9} and text and audio tracks with IDs {1, 2, 5},
            // only 9 is kept, so active tracks that this dialog does not list stay active.
            long[] jArr = tracksController.activeTrackIds;
            if (jArr != null && jArr.length > 0) {
                HashSet hashSet = new HashSet();
                for (MediaTrack mediaTrack : tracksController.textTracks) {
                    hashSet.add(mediaTrack.getId());
                }
                for (MediaTrack mediaTrack2 : tracksController.audioTracks) {
                    hashSet.add(mediaTrack2.getId());
                }
                for (long j : tracksController.activeTrackIds) {
                    if (!hashSet.contains(Long.valueOf(j))) {
                        arrayList.add(Long.valueOf(j));
                    }
                }
            }
            long[] jArr2 = new long[arrayList.size()];
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                jArr2[i2] = ((Long) arrayList.get(i2)).longValue();
            }
            // The IDs are sent in ascending order, so selections 7 and 3 plus a kept 9 become [3,
            // 7, 9].
            Arrays.sort(jArr2);
            MediaClient remoteClient = tracksController.remoteClient;
            Preconditions.checkMainThread("Must be called from the main thread.");
            // Without a connection, no request is queued.
            if (!remoteClient.hasConnection()) {
                MediaClient.createFailedResult(17, null);
            } else {
                remoteClient.enqueue(new SetActiveTracksRequest(remoteClient, remoteClient.apiClient, jArr2));
            }
            dialog = tracksController.dialog;
            if (dialog == null) {
                return;
            }
        } else {
            dialog = tracksController.dialog;
            if (dialog == null) {
                return;
            }
        }
        // Both paths end here: the dialog is cancelled and its reference is cleared, the same as
        // when the dismiss button is clicked.
        dialog.cancel();
        tracksController.dialog = null;
    }
}
