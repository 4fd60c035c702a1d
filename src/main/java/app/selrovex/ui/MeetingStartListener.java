package app.selrovex.ui;

import android.view.View;

import java.util.ArrayList;

import app.selrovex.db.SongRepository;
import app.model.ListItem;

import sam.selrovex.malayalam.MeetingActivity;

public final class MeetingStartListener implements c.e.b.a.m.e_2<Void> {
    @Override
    public void a(Void aVoid) {
        SongRepository.selectedItems = new ArrayList<>();
        SongRepository.selectedItems.add(new ListItem(0, MeetingActivity.meetingTitle));
        MeetingActivity.updateMeetingList(MeetingActivity.myMeetingList, SongRepository.selectedItems, true);
        MeetingActivity.myMeetingContainer.setVisibility(View.VISIBLE);
        MeetingActivity.noMeetingsMessage.setVisibility(View.GONE);
        SongRepository.isRunning = true;
    }
}
