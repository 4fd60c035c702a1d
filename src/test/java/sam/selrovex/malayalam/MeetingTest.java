/*
 * Robolectric tests of hosting and joining a meeting, with two MeetingActivity screens in one
 * process standing for the presenter's phone and an audience phone. Before each test the shared
 * SongRepository state is cleared, location permission is granted, MainActivity is started, and
 * the presenter opens a meeting screen and starts a meeting. MeetingActivity keeps its context and
 * views in statics, so as() repoints them before a step acts as one user. runAs() steps the main
 * looper task by task so that each message is handled on the intended side. The tests cover the
 * single-meeting limit, discovery and its loss, the people count on join, leave, rejection and
 * failure, and stanzas reaching the audience's presentation.
 */
package sam.selrovex.malayalam;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.model.Song;
import app.nearby.connection.NearbyConnectionsClient;
import app.selrovex.db.AppData;
import app.selrovex.db.AppUtils;
import app.selrovex.db.SongRepository;

import com.google.android.gms.nearby.Nearby;
import com.google.android.gms.nearby.internal.connection.ConnectionsService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import sam.songbook.malayalam.AppTestBase;
import sam.songbook.malayalam.MainActivity;
import sam.songbook.malayalam.SlideShowActivity;

/** Two users in one process: each is a MeetingActivity (one Nearby user per Context); as() makes one the phone in hand. */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest extends AppTestBase {
    /**
     * The host and the joining user; audience stays null until a test opens it.
     */
    MeetingActivity presenter, audience;

    @Before
    public void reset() {
        // These static collections and fields are reset so that state left by an earlier test does
        // not carry into this one.
        SongRepository.selectedItems.clear();
        SongRepository.pendingItems.clear();
        SongRepository.doneItems.clear();
        SongRepository.cache = null;
        SongRepository.selectedIndex = 0;
        SongRepository.progressDialog = null;
        MeetingPresentationActivity.slideText = null;
        // The meeting screen gets coarse location permission before it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Forgets the activities MainActivity started during setup, so later peeks see only what
        // the tests trigger.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        presenter = open();
        startMeeting("Sunday service");
    }

    /**
     * Runs every task already queued on the main looper.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    static MeetingActivity open() {
        MeetingActivity a = Robolectric.buildActivity(MeetingActivity.class).setup().get();
        // Lets the new screen's queued startup work run before the screen is returned.
        idle();
        return a;
    }

    // The meeting screen keeps its views in statics: point them at this user's screen.
    static void as(MeetingActivity a) {
        MeetingActivity.activityContext = a;
        MeetingActivity.peopleCountText = a.findViewById(R.id.txtPeopleCount);
        MeetingActivity.myMeetingList = a.findViewById(R.id.myMeetingList);
        MeetingActivity.otherMeetingsList = a.findViewById(R.id.otherMeetingsList);
        MeetingActivity.myMeetingContainer = a.findViewById(R.id.myMeetingContainer);
        MeetingActivity.otherMeetingsContainer = a.findViewById(R.id.otherMeetingsContainer);
        MeetingActivity.noMeetingsMessage = a.findViewById(R.id.noMeetingsMsg);
    }

    // Runs the main looper one task at a time as the given user until done.
    static void runAs(MeetingActivity a, BooleanSupplier done) {
        as(a);
        // The loop is capped at 50 tasks so that a condition which never turns true ends instead
        // of hanging. Running one task at a time lets it stop as soon as done holds, before the
        // other user's work can run under this user's statics.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
    }

    void startMeeting(String title) {
        as(presenter);
        // Opens the add dialog from the menu, types the title into the EditText inside the
        // dialog's custom frame and presses the positive button.
        shadowOf(presenter).clickMenuItem(R.id.addMeeting);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((FrameLayout) d.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(title);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static String row(ListView list, int i) {
        // Builds the row view fresh from the adapter and reads its title, so no layout pass of the
        // list is needed.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.title)).getText().toString();
    }

    static void tap(ListView list, int i) {
        list.getAdapter().getView(i, null, list).performClick();
    }

    static String count() {
        return MeetingActivity.peopleCountText.getText().toString();
    }

    void join() {
        audience = open();
        // The audience taps the first meeting it found. The presenter then runs until doneItems is
        // non-empty, and the audience runs until it has started an activity.
        tap(MeetingActivity.otherMeetingsList, 0);
        runAs(presenter, () -> !SongRepository.doneItems.isEmpty());
        runAs(audience, () -> shadowOf(audience).peekNextStartedActivity() != null);
        // Leaves the presenter as the current user with the queue drained, which the tests that
        // call join rely on.
        as(presenter);
        idle();
    }

    @Test
    public void startMeetingShowsItOnceOnly() {
        // Setup has already started one meeting, so a second attempt shows an alert and
        // selectedItems keeps a single entry.
        assertTrue(SongRepository.isRunning);
        assertEquals("Sunday service", row(MeetingActivity.myMeetingList, 0));
        startMeeting("Second");
        assertEquals("You can create one meeting at a time !",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(1, SongRepository.selectedItems.size());
    }

    @Test
    public void othersFindTheMeetingUntilItStops() {
        // The presenter does not list its own meeting among the discovered ones.
        assertTrue(SongRepository.pendingItems.isEmpty());   // not one's own
        audience = open();
        assertEquals("Sunday service", row(MeetingActivity.otherMeetingsList, 0));
        // Once the presenter stops advertising and the looper runs, the audience's list is empty.
        ConnectionsService.forContext(presenter).stopAdvertising();
        idle();
        assertEquals(0, MeetingActivity.otherMeetingsList.getAdapter().getCount());
    }

    @Test
    public void joinCountsAndListsTheMemberAndOpensThePresentation() {
        join();
        assertEquals("People joined: 1", count());
        tap(MeetingActivity.myMeetingList, 0);
        // Tapping one's own meeting lists its members, which is one entry after one join.
        assertEquals(1, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
        Intent started = shadowOf(audience).getNextStartedActivity();
        assertEquals(MeetingPresentationActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void presentSendsTheFirstStanzaThenEachPageChange() {
        Song song = AppData.database.getSongById(9);
        SongRepository.currentSong = song;
        AppUtils.loadSongDetails(song);
        // The stanzas of song 9 are loaded into the cache under key "1" before the join, for
        // comparison with what the audience shows.
        ArrayList<?> stanzas = (ArrayList<?>) SongRepository.cache.get("1");
        join();
        Robolectric.buildActivity(MeetingPresentationActivity.class, shadowOf(audience).getNextStartedActivity()).setup();
        // Advances the clock by 3 seconds so that delayed work for the first slide runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(stanzas.get(0), MeetingPresentationActivity.slideText.getText().toString());
        SlideShowActivity show = Robolectric.buildActivity(SlideShowActivity.class).setup().get();
        // Moving the slideshow to page 1 should send the second stanza to the audience.
        show.pager.setCurrentItem(1);
        idle();
        assertEquals(stanzas.get(1), MeetingPresentationActivity.slideText.getText().toString());
    }

    @Test
    public void slideshowShowsTheCountDuringTheMeeting() {
        SongRepository.currentSong = AppData.database.getSongById(9);
        join();
        SlideShowActivity show = Robolectric.buildActivity(SlideShowActivity.class).setup().get();
        assertEquals(View.VISIBLE, show.findViewById(R.id.peopleCountContainer).getVisibility());
        // With one member joined, the slideshow shows the count 1 after a marker symbol.
        assertEquals("◉ 1", SlideShowActivity.peopleCountView.getText().toString());
    }

    @Test
    public void audienceLeavingDropsTheCount() {
        join();
        // Removes the audience's connection to the presenter, after which the count falls back to
        // 0.
        NearbyConnectionsClient.removeListener((NearbyConnectionsClient) Nearby.getConnectionsClient(audience),
                ConnectionsService.forContext(presenter).endpointId);
        idle();
        assertEquals("People joined: 0", count());
    }

    @Test
    public void sendingWithNobodyJoinedSendsNothing() {
        audience = open();
        as(presenter);
        ShadowLog.clear();
        // With an audience screen open but nobody connected, sending leaves no queued work and
        // logs nothing under the TeCS tag.
        MeetingActivity.sendPayload("stanza");
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertTrue(ShadowLog.getLogsForTag("TeCS").isEmpty());
    }

    @Test
    public void rejectedConnectionLeavesTheCountUnchanged() {
        audience = open();
        // The id of the first meeting the audience discovered, used to reject that connection.
        String meetingId = SongRepository.pendingItems.get(0).endpointId;
        tap(MeetingActivity.otherMeetingsList, 0);
        runAs(presenter, () -> !SongRepository.doneItems.isEmpty());   // counted when initiated
        ConnectionsService.forContext(audience).rejectConnection(meetingId);     // the audience's phone says no
        as(presenter);
        idle();
        // The increment made when the connection started is undone once the rejection is handled.
        assertEquals("People joined: 0", count());
    }

    @Test
    public void failedConnectionLeavesTheCountUnchanged() {
        audience = open();
        // Advertising stops before the tap, so the connection attempt fails: the count is not
        // raised and no presentation starts.
        ConnectionsService.forContext(presenter).stopAdvertising();
        tap(MeetingActivity.otherMeetingsList, 0);   // tapped before the meeting left the list
        as(presenter);
        idle();
        assertEquals("People joined: 0", count());
        assertNull(shadowOf(audience).getNextStartedActivity());
    }
}
