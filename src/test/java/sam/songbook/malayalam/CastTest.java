/*
 * Robolectric tests that drive the app's screens with a Cast session connected or ended, then
 * check the messages recorded in that session's sent list. reset gives each test a fresh
 * process-wide CastContext and a resumed MainActivity, and endSession ends whatever session is
 * current afterwards. Screens are chained by taking the next intent an activity started from its
 * shadow and building that activity, so helpers must be called in the order the user would tap.
 * Each recorded message is a two-element array whose first element is a string resource and whose
 * second is a JSON payload. The last test checks the parcel layout the binder proxy writes.
 */
package sam.songbook.malayalam;

import android.app.Activity;
import android.content.Intent;
import android.os.Binder;
import android.os.Parcel;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;

import app.cast.framework.ipc.SessionManagerProxy;
import app.selrovex.db.AppUtils;
import app.selrovex.db.Base64Helper;
import app.selrovex.db.SongRepository;
import app.tab.IndexTabFragment;
import app.tab.SongIndexFragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CastTest extends AppTestBase {
    private ActivityController<MainActivity> main;

    @Before
    public void reset() throws Exception {
        // The CastContext is one per process: drop the one (and its listeners) earlier tests left.
        Field shared = CastContext.class.getDeclaredField("shared");
        shared.setAccessible(true);
        shared.set(null, null);
        // A static flag outlives an activity, so it is set back here before any media page can be
        // opened by this test.
        MediaSongActivity.isRunning = false;
        // setup() runs create, start and resume, so the options menu exists and the activity
        // counts as resumed for the first test.
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void endSession() {
        // Each test's session is ended here, so the next test's connect starts from no current
        // session.
        sessions().endCurrentSession(true);
    }

    private SessionManager sessions() {
        // After reset nulled the shared field, the first call here builds a new CastContext bound
        // to this test's activity.
        return CastContext.getSharedInstance(main.get()).getSessionManager();
    }

    private CastSession connect() {
        return sessions().connect(main.get(), "session-1");
    }

    private String str(int id) {
        return main.get().getString(id);
    }

    private static String[] last(CastSession session) {
        // On an empty list the index is -1 and get throws, so tests that expect no messages check
        // sent.isEmpty() instead of calling this.
        return session.sent.get(session.sent.size() - 1);
    }

    private static Intent next(Activity a) {
        // The shadow hands out queued start intents one at a time, so each call returns a newer
        // one than the last.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Taps tab, then the letter at position 9 ("ക": songs 3 and 4), then the first song row. */
    private Intent openLetterRow(int tab, Class<? extends Fragment> index, Class<? extends Activity> listType) {
        main.get().tabStrip.tabContainer.getChildAt(tab).performClick();
        // The tab click commits a fragment change that only runs when the main looper is idled;
        // without it the index fragment would have no view yet.
        ShadowLooper.idleMainLooper();
        View v = null;
        // No break: if several fragments match, the last one's view is used; if none match, v
        // stays null and the next line throws.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) if (index.isInstance(f)) v = f.getView();
        GridView grid = v.findViewById(R.id.grid_index);
        // getView builds a fresh cell for position 9 and clicks its letter, which starts the list
        // activity read on the next line.
        grid.getAdapter().getView(9, null, grid).findViewById(R.id.alphabet).performClick();
        Activity list = Robolectric.buildActivity(listType, next(main.get())).setup().get();
        ListView rows = list.findViewById(R.id.dynamic_listview);
        // Row 0 is the first song under the letter, so the returned intent opens song 3 on the
        // song tab.
        rows.getAdapter().getView(0, null, rows).performClick();
        return next(list);
    }

    private SongActivity openSong() {
        return Robolectric.buildActivity(SongActivity.class,
                openLetterRow(0, SongIndexFragment.class, BasicSongListActivity.class)).setup().get();
    }

    private String songMessage(int id) {
        // Rebuilds the exact payload a song page sends: for id 3 the songId is
        // Base64Helper.encode("3"), followed by the settings JSON from
        // AppUtils.buildCastSettings().
        return "{ \"songId\": \"" + Base64Helper.encode("" + id) + "\", \"settings\":" + AppUtils.buildCastSettings() + " }";
    }

    @Test
    public void castButtonRefreshedOnSessionChangeOnlyWhileResumed() {
        Menu menu = shadowOf(main.get()).getOptionsMenu();
        assertNotNull(menu.findItem(R.id.media_route_menu_item));
        // The menu is emptied first, so finding the cast item again proves that the session change
        // rebuilt the menu.
        menu.clear();
        connect();
        ShadowLooper.idleMainLooper();
        assertNotNull(menu.findItem(R.id.media_route_menu_item));

        // Once paused, ending the session must not rebuild the menu, so it stays at size 0.
        main.pause();
        menu.clear();
        sessions().endCurrentSession(true);
        ShadowLooper.idleMainLooper();
        assertEquals(0, menu.size());
    }

    @Test
    public void songPageCastsTheSongAndTheNextOnSwipe() {
        CastSession session = connect();
        SongActivity song = openSong();
        // Opening the song page casts its first song (id 3) immediately, and the cast controls
        // become visible because a session is connected.
        assertArrayEquals(new String[]{str(R.string.cast_song), songMessage(3)}, last(session));
        assertEquals(View.VISIBLE, song.findViewById(R.id.castControls).getVisibility());
        // Moving the pager to item 1 casts the next song under the letter, id 4.
        song.pager.setCurrentItem(1);
        assertArrayEquals(new String[]{str(R.string.cast_song), songMessage(4)}, last(session));
    }

    @Test
    public void slideshowCastsTheSongThenEachPage() {
        CastSession session = connect();
        SongActivity song = openSong();
        song.findViewById(R.id.fab_slideshow).performClick();
        SlideShowActivity slides = Robolectric.buildActivity(SlideShowActivity.class, next(song)).setup().get();
        // Starting the slideshow casts the whole song again before any slide change.
        assertArrayEquals(new String[]{str(R.string.cast_song), songMessage(3)}, last(session));
        slides.pager.setCurrentItem(2);
        // Going to pager item 2 sends a goto message whose currentSlide is that same zero-based
        // index, "2".
        assertArrayEquals(new String[]{str(R.string.cast_goto), "{ \"currentSlide\": \"2\"}"}, last(session));
    }

    @Test
    public void nextAndPreviousStanzaWrapAtBothEnds() {
        CastSession session = connect();
        SongActivity song = openSong();
        // Previous on the first stanza wraps to the last; the stanza JSON then reports slide 3 of
        // 3.
        song.findViewById(R.id.btnPrevStanza).performClick();
        assertEquals(str(R.string.cast_prev), last(session)[0]);
        assertTrue(SongRepository.currentStanzaJson.contains("\"info\": \"Slide 3/3\""));
        // Next on the last stanza wraps back to slide 1.
        song.findViewById(R.id.btnNextStanza).performClick();
        assertEquals(str(R.string.cast_next), last(session)[0]);
        assertTrue(SongRepository.currentStanzaJson.contains("\"info\": \"Slide 1/3\""));
    }

    @Test
    public void videoSongPageCastsTheVideo() {
        CastSession session = connect();
        // Tab 4 is the video index; its first row under the letter opens a media page that sends a
        // video message.
        Robolectric.buildActivity(MediaSongActivity.class,
                openLetterRow(4, IndexTabFragment.class, MediaSongListActivity.class)).setup();
        assertArrayEquals(new String[]{str(R.string.cast_video), "{ \"video\": \"sbVideo0003\"}"}, last(session));
    }

    @Test
    public void withoutSessionNothingIsSentAndNothingFails() {
        // A reference to the ended session is kept so its sent list can be checked after every
        // screen below has run.
        CastSession ended = connect();
        sessions().endCurrentSession(true);
        SongActivity song = openSong();
        // With no current session the song page hides its cast controls.
        assertEquals(View.GONE, song.findViewById(R.id.castControls).getVisibility());
        song.pager.setCurrentItem(1);
        song.findViewById(R.id.fab_slideshow).performClick();
        Robolectric.buildActivity(SlideShowActivity.class, next(song)).setup().get().pager.setCurrentItem(1);
        Robolectric.buildActivity(MediaSongActivity.class,
                openLetterRow(4, IndexTabFragment.class, MediaSongListActivity.class)).setup();
        assertTrue(ended.sent.isEmpty());
    }

    @Test
    public void launchOptionsSendTheCallersResumeFlag() throws Exception {
        // sent[0] and sent[1] receive the two ints that the proxy writes after the interface
        // token.
        int[] sent = new int[2];
        new SessionManagerProxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws unless the parcel starts with this descriptor, so a
                // wrong token would fail the call.
                data.enforceInterface("com.google.android.gms.cast.framework.ISessionManager");
                sent[0] = data.readInt();
                sent[1] = data.readInt();
                reply.writeNoException();
                return true;
            }
        }).setLaunchOptions(false, true);
        assertArrayEquals(new int[]{0, 1}, sent);
    }
}
