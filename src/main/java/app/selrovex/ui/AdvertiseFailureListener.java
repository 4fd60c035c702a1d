package app.selrovex.ui;

import android.util.Log;

import app.selrovex.db.AppUtils;
import app.selrovex.db.SongRepository;

import sam.selrovex.malayalam.MeetingActivity;

public final class AdvertiseFailureListener implements c.e.b.a.m.d_2 {
    @Override
    public void c(Exception e) {
        Log.d("TeCS", "Start advertising failed !");
        if (SongRepository.selectedItems.size() == 1) {
            AppUtils.showMessage("You can create one meeting at a time !", MeetingActivity.activityContext);
        }
    }
}
