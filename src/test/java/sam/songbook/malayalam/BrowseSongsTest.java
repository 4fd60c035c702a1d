/*
 * Drives the song-browsing screens under Robolectric: the letter, genre, search and recent tabs of
 * MainActivity, song lists and their search, song pages with chords and transposition, sharing,
 * and view links that open a screen directly. Helpers build MainActivity with an optional link,
 * switch pager tabs, take started intents from the application queue and open them, and read list
 * rows through their adapters without layout. The recent_songs preference is shared state: song
 * pages write it, and the recent tab reads it back newest first.
 */
package sam.songbook.malayalam;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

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

import app.adapters.MainPagerAdapter;
import app.selrovex.db.SongRepository;
import app.tab.CategorySongsFragment;
import app.tab.GenreFragment;
import app.tab.SongFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse the song index, genres and recents, search, read a song, share, and follow links. */
@RunWith(RobolectricTestRunner.class)
public class BrowseSongsTest extends AppTestBase {
    SharedPreferences prefs;

    @Before
    public void reset() {
        // These static caches would otherwise carry categories and search results from an earlier
        // test into this one.
        SongRepository.defaultCategories = null;
        SongRepository.searchResults = null;
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit() writes synchronously, so MainActivity already sees the tutorial switched off
        // when it starts.
        prefs.edit().putBoolean("prefShowTutorial", false).commit();
    }

    MainActivity main(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (link != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse("http://127.0.0.1:8080/" + link));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static View tab(MainActivity activity, int index) {
        // Switching the page and idling lets the pager create the fragment's view, which getView
        // returns.
        activity.viewPager.setCurrentItem(index);
        ShadowLooper.idleMainLooper();
        return ((MainPagerAdapter) activity.viewPager.getAdapter()).fragments.get(index).getView();
    }

    /**
     * Reads the application's queue, so it sees intents started by any activity, and each call
     * consumes one.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails at once if the intent names another class, before building the activity from it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        // Each row is built from the adapter with no convert view, so rows are read even when the
        // list was never laid out; each row must hold an R.id.text TextView.
        for (int i = 0; i < list.getAdapter().getCount(); i++) texts.add(text(list.getAdapter().getView(i, null, list), R.id.text));
        return texts;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void clickLetter(View tab, int position) {
        GridView grid = tab.findViewById(R.id.grid_index);
        // Clicks the letter label inside a freshly built grid cell rather than the cell itself.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.alphabet).performClick();
    }

    BasicSongListActivity englishLetterG() {
        MainActivity activity = main(null);
        // Position 6 on tab 1 is the seventh cell, the one whose list is titled for G in
        // letterOpensSongListForIt.
        clickLetter(tab(activity, 1), 6);
        return open(BasicSongListActivity.class, next());
    }

    SongActivity openRow(ListView list, int position) {
        list.getAdapter().getView(position, null, list).performClick();
        return open(SongActivity.class, next());
    }

    static SongFragment page(SongActivity activity, int position) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (((SongFragment) fragment).position == position) return (SongFragment) fragment;
        throw new AssertionError("no page " + position);
    }

    static void transpose(SongFragment page, String note) {
        // The note's index in the twelve-note list is the spinner position to select.
        page.transposeSpinner.setSelection(Arrays.asList("C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B").indexOf(note), true);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void letterOpensSongListForIt() {
        prefs.edit().putBoolean("prefRomanised", true).commit();
        // With prefRomanised on, the first cell of tab 0 opens the list for A, whose two rows
        // match the count in its title.
        clickLetter(tab(main(null), 0), 0);
        BasicSongListActivity list = open(BasicSongListActivity.class, next());
        assertEquals("For: 'A' (2)", list.getTitle().toString());
        assertEquals(2, list.songListView.getAdapter().getCount());

        assertEquals("For: 'G' (2)", englishLetterG().getTitle().toString());
    }

    @Test
    public void songPageShowsLyricsChordsAndRecordsSwipes() {
        SongActivity song = openRow(englishLetterG().songListView, 0);
        SongFragment first = page(song, 0);
        assertEquals("1. Gentle Shepherd Lead Me", text(first.getView(), R.id.txt_song_title));
        assertEquals("പ്രഭാത കീർത്തനങ്ങൾ", text(first.getView(), R.id.txt_album_title));
        assertEquals("Bethel Singers", text(first.getView(), R.id.txt_artist_title));
        assertTrue(first.contentView.getText().toString().startsWith("Gentle Shepherd, lead me on\nThrough the night"));

        // The chords button shows chord lines above the lyrics; the song starts in D, so choosing
        // E moves each chord up two semitones: D G becomes E A, and A D becomes B E.
        first.getView().findViewById(R.id.btn_chords).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(first.contentView.getText().toString().startsWith("D G\nGentle Shepherd, lead me on\nA D\n"));
        transpose(first, "E");
        assertTrue(first.contentView.getText().toString().startsWith("E A\nGentle Shepherd, lead me on\nB E\n"));

        // Swiping to page 1 records that song too, so recent_songs holds 12 before 11, newest
        // first; the second song's chords button is gone.
        song.pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        View second = page(song, 1).getView();
        assertEquals("2. Gracious Hands Hold Me", text(second, R.id.txt_song_title));
        assertEquals(View.GONE, second.findViewById(R.id.btn_chords).getVisibility());
        assertEquals("12,11", prefs.getString("recent_songs", ""));
    }

    @Test
    public void firstRowOpenedIsListedInRecent() {
        // Only the first row was shown before finish(), so the recent tab lists just that song.
        openRow(englishLetterG().songListView, 0).finish();
        ListView recents = tab(main(null), 5).findViewById(R.id.dynamic_listview);
        assertEquals(Arrays.asList("1. Gentle Shepherd Lead Me"), rows(recents));
    }

    @Test
    public void songAndLowerThirdPagesSurviveRecreation() {
        ListView list = englishLetterG().songListView;
        list.getAdapter().getView(1, null, list).performClick();
        // recreate() destroys and rebuilds the activity from saved state, so page 1 must come back
        // for the row that was clicked.
        SongActivity song = Robolectric.buildActivity(SongActivity.class, next()).setup().recreate().get();
        ShadowLooper.idleMainLooper();
        assertEquals("2. Gracious Hands Hold Me", text(page(song, 1).getView(), R.id.txt_song_title));

        prefs.edit().putBoolean("prefLowerThird", true).commit();
        list = englishLetterG().songListView;
        list.getAdapter().getView(1, null, list).performClick();
        // With prefLowerThird set, the same row click starts LowerThirdController instead, and
        // after recreation its pager must still be on item 1.
        LowerThirdController lowerThird = Robolectric.buildActivity(LowerThirdController.class, next()).setup().recreate().get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, lowerThird.pager.getCurrentItem());
    }

    @Test
    public void transposingWrapsAroundTheOctave() {
        SongFragment page = page(openRow(englishLetterG().songListView, 0), 0);
        page.getView().findViewById(R.id.btn_chords).performClick();
        // From D, G is five semitones up: D G becomes G C, and A D becomes D G. B is nine up, so G
        // passes B and wraps to E, and A lands on F#.
        transpose(page, "G");
        assertTrue(page.contentView.getText().toString().startsWith("G C\nGentle Shepherd, lead me on\nD G\n"));
        transpose(page, "B");
        assertTrue(page.contentView.getText().toString().startsWith("B E\nGentle Shepherd, lead me on\nF# B\n"));
    }

    @Test
    public void searchTabAndListSearchFindSongs() {
        View searchTab = tab(main(null), 2);
        ((EditText) searchTab.findViewById(R.id.txtSearch)).setText("Gr");
        assertEquals(Arrays.asList("1. Gracious Hands Hold Me"), rows((ListView) searchTab.findViewById(R.id.list_view)));

        BasicSongListActivity list = englishLetterG();
        SearchView search = (SearchView) shadowOf(list).getOptionsMenu().findItem(R.id.search).getActionView();
        // A number query keeps the song at that position: "2" leaves the second song, listed as 1,
        // and opening it shows pager page 1, its place in the full list; "shep" shows that a
        // lowercase query still matches Shepherd.
        search.setQuery("2", false);
        assertEquals(Arrays.asList("1. Gracious Hands Hold Me"), rows(list.songListView));
        assertEquals(1, openRow(list.songListView, 0).pager.getCurrentItem());
        search.setQuery("shep", false);
        assertEquals(Arrays.asList("1. Gentle Shepherd Lead Me"), rows(list.songListView));
    }

    @Test
    public void searchTabRowsOpenTheirOwnSongsAfterAnotherList() {
        MainActivity activity = main(null);
        ((EditText) tab(activity, 2).findViewById(R.id.txtSearch)).setText("ക");
        clickLetter(tab(activity, 1), 0);
        open(BasicSongListActivity.class, next());
        ListView found = tab(activity, 2).findViewById(R.id.list_view);
        for (int i = 0; i < 2; i++)
            assertEquals(rows(found).get(i), text(page(openRow(found, i), i).getView(), R.id.txt_song_title));
    }

    @Test
    public void searchNumberBeyondTheListFindsNothing() {
        BasicSongListActivity list = englishLetterG();
        SearchView search = (SearchView) shadowOf(list).getOptionsMenu().findItem(R.id.search).getActionView();
        // The G list has two songs, so 3 is past its end and 0 is before its start; both leave the
        // list empty.
        search.setQuery("3", false);
        assertEquals(0, list.songListView.getAdapter().getCount());
        search.setQuery("0", false);
        assertEquals(0, list.songListView.getAdapter().getCount());
    }

    CategoryTabActivity firstGenre() {
        MainActivity activity = main(null);
        tab(activity, 3);
        ((GenreFragment) ((MainPagerAdapter) activity.viewPager.getAdapter()).fragments.get(3)).adapter.getView(0, null, null).performClick();
        return open(CategoryTabActivity.class, next());
    }

    @Test
    public void genreOpensItsSongs() {
        CategoryTabActivity genre = firstGenre();
        assertEquals("ആരാധന ഗാനങ്ങൾ", text(genre.toolbar, R.id.toolbar_category_title));
        assertEquals("11 Songs", text(genre.toolbar, R.id.toolbar_category_subtitle));
        // Rows come from the static listView of CategorySongsFragment.
        assertEquals(Arrays.asList("1. Gracious Hands Hold Me", "2. അനുദിനം നിന്നെ സ്തുതിക്കും",
                "3. കർത്താവിൻ സ്നേഹം അത്ഭുതം", "4. യേശുവേ നിൻ നാമം മധുരം"), rows(CategorySongsFragment.listView));
    }

    @Test
    public void recentTabListsNewestFirst() {
        // The seeded ids 5, 2 and 9 must come back in that order, numbered 1 to 3.
        prefs.edit().putString("recent_songs", "5,2,9").commit();
        ListView recents = tab(main(null), 5).findViewById(R.id.dynamic_listview);
        assertEquals(Arrays.asList("1. യേശുവേ നിൻ നാമം മധുരം", "2. ആശ്രയം നീ മാത്രം", "3. Amazing Morning Light"), rows(recents));
    }

    @Test
    public void recentListKeepsOnlyTheLimit() {
        // With a limit of 2, opening song 11 and swiping to 12 pushes out both seeded ids, leaving
        // only 12,11.
        prefs.edit().putString("recent_songs", "5,2").putInt("prefRecentSongsLimit", 2).commit();
        SongActivity song = openRow(englishLetterG().songListView, 0);
        song.pager.setCurrentItem(1);
        assertEquals("12,11", prefs.getString("recent_songs", ""));
    }

    @Test
    public void shareAndDownloadStartTheirIntents() {
        View page = page(openRow(englishLetterG().songListView, 1), 1).getView();
        // The started intent wraps the share intent in EXTRA_INTENT; the title in the link is
        // URL-encoded, with %20 for spaces.
        page.findViewById(R.id.btn_share).performClick();
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Sing the song 'Gracious Hands Hold Me' with me: http://127.0.0.1:8080/song.php?lang=malayalam"
                + "&title=Gracious%20Hands%20Hold%20Me&song=MTI=&id=12", share.getStringExtra(Intent.EXTRA_TEXT));
        page.findViewById(R.id.btn_download).performClick();
        // Download starts ACTION_VIEW of the download URL for the same song.
        Intent download = next();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1:8080/download.php?song=MTI=", download.getDataString());

        // The genre screen's share menu item starts a chooser; only the end of the text is
        // checked, where the Malayalam title is encoded only at the space.
        shadowOf(firstGenre()).clickMenuItem(R.id.share);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("http://127.0.0.1:8080/genres.php?id=3&lang=malayalam&title=ആരാധന%20ഗാനങ്ങൾ"));
    }

    @Test
    public void linksOpenTheScreenTheyName() {
        // Each row holds a link, the screen it must start, and the expected index and category
        // extras; the default -9 makes a missing index fail, while a missing category passes only
        // where 0 is expected.
        String[][] links = {
                {"albums.php?id=2&title=x", CategoryTabActivity.class.getName(), "1", "0"},
                {"artists.php?id=1&title=x", CategoryTabActivity.class.getName(), "2", "1"},
                {"genres.php?id=11&title=x", CategoryTabActivity.class.getName(), "3", "2"},
                {"index.php?id=12&title=Gracious", SongActivity.class.getName(), "1", "0"},
                {"video-songs.php?id=sbVideo0007&title=Gracious", MediaSongActivity.class.getName(), "0", "0"}};
        for (String[] link : links) {
            main(link[0]);
            Intent intent = next();
            assertEquals(link[0], link[1], intent.getComponent().getClassName());
            assertEquals(link[0], Integer.parseInt(link[2]), intent.getIntExtra("index", -9));
            assertEquals(link[0], Integer.parseInt(link[3]), intent.getIntExtra("category", 0));
            // Only the genre link is opened, to check that id 11 shows its own title.
            if (link[0].startsWith("genres")) assertEquals("ഗീതങ്ങൾ", text(open(CategoryTabActivity.class, intent).toolbar, R.id.toolbar_category_title));
        }
    }

    @Test
    public void linkWithUnknownIdStaysOnMain() {
        // An id with no song, a video id with no match, a link with no query and an id with no
        // value must each leave MainActivity with nothing started.
        main("index.php?id=99&title=Gracious");
        assertNull(next());
        main("video-songs.php?id=noSuchVideo&title=Gracious");
        assertNull(next());
        main("video-songs.php"); // no query
        assertNull(next());
        main("albums.php?id"); // no id
        assertNull(next());
    }
}
