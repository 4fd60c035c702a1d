/*
 * Logs a failed start of advertising. When SongRepository.selectedItems holds exactly one entry,
 * it also tells the user, through MeetingActivity's shared context, that only one meeting can be
 * created at a time.
 */
package app.selrovex.ui;

import android.util.Log;

import app.selrovex.db.AppUtils;
import app.selrovex.db.SongRepository;

import com.google.android.gms.tasks.OnFailureListener;

import sam.selrovex.malayalam.MeetingActivity;

public final class AdvertiseFailureListener implements OnFailureListener {
    @Override
    public void onFailure(Exception e) {
        Log.d("TeCS", "Start advertising failed !");
        // Any other count, including zero, only logs.
        if (SongRepository.selectedItems.size() == 1) {
            AppUtils.showMessage("You can create one meeting at a time !", MeetingActivity.activityContext);
        }
    }
}
