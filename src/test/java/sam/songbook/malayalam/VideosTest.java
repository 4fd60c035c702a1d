/*
 * Robolectric tests that walk the app's screens for songs with videos. Each test starts
 * MainActivity, taps a tab and a letter cell through openLetter, then builds every next activity
 * from the Intent the previous one started, so screens are reached as a user reaches them.
 * Preferences written to the default SharedPreferences pick which row controls and titles show and
 * whether playback moves on by itself. Player calls are checked through the cued and loaded lists
 * of the player that MediaSongActivity keeps in a static field.
 */
package sam.songbook.malayalam;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.model.SongItem;
import app.tab.IndexTabFragment;
import app.tab.SongIndexFragment;
import c.e.b.c.a.g.n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideosTest extends AppTestBase {

    /**
     * MediaSongActivity keeps this state in static fields, which outlive a single test in the same
     * JVM, so each test starts with no running page and no player.
     */
    @Before
    public void reset() {
        MediaSongActivity.isRunning = false;
        MediaSongActivity.playerInstance = null;
    }

    /** Starts the app, opens the tab and taps the letter at position; returns the list screen started. */
    private static Intent openLetter(int tabIndex, Class<? extends Fragment> tabClass, int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the tab view runs the same path as a user tap; idling the main looper next runs
        // the work that click posts, so the tab's fragment exists before the search below.
        main.tabStrip.tabContainer.getChildAt(tabIndex).performClick();
        ShadowLooper.idleMainLooper();
        View tab = null;
        // If several fragments match, the last one wins; if none does, tab stays null and the next
        // line throws, so tabClass must match the fragment the tab shows.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (tabClass.isInstance(f)) tab = f.getView();
        GridView grid = tab.findViewById(R.id.grid_index);
        // A fresh cell is built straight from the adapter and its alphabet view clicked, which
        // starts the list screen whose Intent is returned.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.alphabet).performClick();
        return next(main);
    }

    private static MediaSongListActivity openVideoLetter(int position) {
        // The tests open index 4 as the video index tab; its letter cells lead to
        // MediaSongListActivity.
        return Robolectric.buildActivity(MediaSongListActivity.class, openLetter(4, IndexTabFragment.class, position)).setup().get();
    }

    private static Intent next(Activity a) {
        // Robolectric hands back and drops the oldest started Intent not yet read, or null when
        // none remains.
        return shadowOf(a).getNextStartedActivity();
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new row on each call, so no row view is
        // shared between calls.
        return list.getAdapter().getView(position, null, list);
    }

    private static List<Integer> ids(ListView list) {
        List<Integer> ids = new ArrayList<>();
        // Each adapter item must be a SongItem or this cast fails.
        for (int i = 0; i < list.getAdapter().getCount(); i++) ids.add(((SongItem) list.getAdapter().getItem(i)).id);
        return ids;
    }

    @Test
    public void videosTabLetterListsSongsWithAVideo() {
        MediaSongListActivity list = openVideoLetter(9); // "ക": songs 3 (no video) and 4 (video)
        assertEquals("ക", list.alphabet);
        assertEquals(Arrays.asList(4), ids(list.songListView));
        // The count in brackets is the single song left after filtering.
        assertEquals("For: 'ക' (1)", list.getTitle().toString());
    }

    @Test
    public void videoSongPageCuesPlaysInPlaceAndAutoPlaysNext() {
        // Written before MainActivity starts so the song page below shows the romanised title and
        // text.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("prefRomanised", true).commit();
        MediaSongListActivity list = openVideoLetter(0); // "A": songs 1 and 2, both with a video
        assertEquals(Arrays.asList(1, 2), ids(list.songListView));
        row(list.songListView, 0).performClick();
        MediaSongActivity page = Robolectric.buildActivity(MediaSongActivity.class, next(list)).setup().get();
        // The player comes from the static field the page fills; its field b records calls in the
        // cued and loaded lists.
        n.EmbeddedPlayer player = ((n) MediaSongActivity.playerInstance).b;
        assertEquals(Arrays.asList("sbVideo0001"), player.cued);
        assertEquals("1. anudinam ninne sthuthikkum", page.songTitleView.getText().toString());
        assertTrue(page.songContentView.getText().toString().startsWith("anudinam ninne"));

        // Opening the page only cues the first video; picking another row from the in-page list
        // loads it instead.
        page.songListButton.performClick();
        assertEquals(View.VISIBLE, page.songListContainer.getVisibility());
        assertEquals(Arrays.asList(1, 2), ids(page.songListView));
        row(page.songListView, 1).performClick();
        assertEquals(Arrays.asList("sbVideo0002"), player.loaded);
        assertEquals("2. aashrayam nee maathram", page.songTitleView.getText().toString());
        assertTrue(page.songContentView.getText().toString().startsWith("aashrayam nee"));

        // With autoplay on, tapping row 0 loads video 1, then playNext moves to song 2 and loads
        // it again, so loaded grows from one entry to three.
        PreferenceManager.getDefaultSharedPreferences(page).edit().putBoolean("prefAutoPlay", true).commit();
        row(page.songListView, 0).performClick();
        MediaSongActivity.playNext(page);
        assertEquals(Arrays.asList("sbVideo0002", "sbVideo0001", "sbVideo0002"), player.loaded);
        assertEquals("2. aashrayam nee maathram", page.songTitleView.getText().toString());
    }

    @Test
    public void watchVideoFromSongPageAndListRow() {
        // This preference gives list rows a video control, hidden for song 3, which has no video.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("prefSLYoutube", true).commit();
        Intent listIntent = openLetter(0, SongIndexFragment.class, 9); // "ക": songs 3 (no video) and 4
        BasicSongListActivity list = Robolectric.buildActivity(BasicSongListActivity.class, listIntent).setup().get();
        assertEquals(Arrays.asList(3, 4), ids(list.songListView));
        assertEquals(View.GONE, row(list.songListView, 0).findViewById(R.id.contYouTube).getVisibility());
        row(list.songListView, 1).findViewById(R.id.btnYouTube).performClick();
        Intent fromRow = next(list);
        assertEquals(MediaBasicActivity.class.getName(), fromRow.getComponent().getClassName());
        assertEquals(4, fromRow.getIntExtra("id", -1));

        row(list.songListView, 0).performClick();
        SongActivity song = Robolectric.buildActivity(SongActivity.class, next(list)).setup().get();
        // Song 3 has no video, so the button only shows a toast; page 1 of the pager holds a song
        // with a video, whose button starts MediaBasicActivity.
        song.findViewById(R.id.fab_watch_youtube).performClick();
        assertEquals("Video not found for this song !", ShadowToast.getTextOfLatestToast());
        song.pager.setCurrentItem(1);
        song.findViewById(R.id.fab_watch_youtube).performClick();
        Intent watch = next(song);
        assertEquals(MediaBasicActivity.class.getName(), watch.getComponent().getClassName());

        MediaBasicActivity media = Robolectric.buildActivity(MediaBasicActivity.class, watch).setup().get();
        assertEquals(Arrays.asList("sbVideo0003"), media.youtubePlayerView.player.b.cued);
        assertTrue(media.songTitleView.getText().toString().startsWith("കർത്താവിൻ"));
    }
}
