/*
 * When a meeting starts successfully, replaces SongRepository.selectedItems with a single entry
 * holding MeetingActivity.meetingTitle and shows it in MeetingActivity's list. It then hides the
 * no-meetings message and sets SongRepository.isRunning. MeetingActivity's static views must
 * already exist when this runs.
 */
package app.selrovex.ui;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

import app.selrovex.db.SongRepository;
import app.model.ListItem;

import sam.selrovex.malayalam.MeetingActivity;

public final class MeetingStartListener implements OnSuccessListener<Void> {
    @Override
    public void onSuccess(Void aVoid) {
        // A new list is made rather than clearing the old one, so any holder of the previous list
        // keeps its old contents.
        SongRepository.selectedItems = new ArrayList<>();
        SongRepository.selectedItems.add(new ListItem(0, MeetingActivity.meetingTitle));
        MeetingActivity.updateMeetingList(MeetingActivity.myMeetingList, SongRepository.selectedItems, true);
        MeetingActivity.myMeetingContainer.setVisibility(View.VISIBLE);
        MeetingActivity.noMeetingsMessage.setVisibility(View.GONE);
        SongRepository.isRunning = true;
    }
}
