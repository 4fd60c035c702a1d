/*
 * Robolectric tests for the user's song lists. The lists are stored as a JSON array string in the
 * default shared preferences under GROUPS, each element holding a "name" and a "songs" array of
 * ids. reset clears the static list state and preferences handle before each test, and startMain
 * seeds the lists before MainActivity starts. The tests then act through the lists screen, the
 * add-to-list picker dialogs, the QR reader and the backup and restore settings, and they check
 * the result by reparsing the stored JSON with stored(). The tests also check the rows the lists
 * screen shows.
 */
package sam.songbook.malayalam;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceFragmentCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.selrovex.db.AppData;
import app.selrovex.db.AppUtils;
import app.selrovex.db.SongRepository;
import app.tab.SongFragment;
import app.tab.SongGroupFragment;
import sam.selrovex.malayalam.QRCodeReaderActivity;
import sam.selrovex.malayalam.SettingsActivity;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SongListsTest extends AppTestBase {
    /**
     * The tests seed and read the lists directly under this key, so stored() sees exactly what the
     * app saved.
     */
    static final String GROUPS = "song_groups"; // R.string.pref_groups
    SharedPreferences prefs;

    @Before
    public void reset() {
        // These statics outlive a single test's activities, so each test starts with no loaded
        // lists, no pending picker action and the first list selected.
        AppData.songGroups = new JSONArray();
        AppUtils.pendingAction = "";
        SongGroupActivity.currentGroup = 0;
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    MainActivity startMain(String groups) {
        // With a groups string, the lists are written together with mig_favs=false before
        // MainActivity starts; with null, the preferences are left untouched, which lets a test
        // start main twice on the same stored state.
        if (groups != null) prefs.edit().putString(GROUPS, groups).putBoolean("mig_favs", false).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    SongGroupActivity openLists(MainActivity main) {
        // Drawer item 1 opens the lists screen.
        shadowOf(main.drawerList).performItemClick(1);
        Intent intent;
        // Main can start other screens first, such as the intro, so intents are consumed until the
        // lists one appears; if none comes, intent becomes null and the loop throws.
        do intent = shadowOf(main).getNextStartedActivity(); while (!intent.getComponent().getClassName().endsWith("SongGroupActivity"));
        return Robolectric.buildActivity(SongGroupActivity.class, intent).setup().get();
    }

    static ListView page(SongGroupActivity lists, int position) {
        // Switching without animation and idling makes the pager create the fragment for that
        // position before the search.
        lists.viewPager.setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        for (Fragment f : lists.getSupportFragmentManager().getFragments())
            if (((SongGroupFragment) f).position == position) return ((SongGroupFragment) f).listView;
        return null;
    }

    static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        // Only row views that are laid out as children are read, so rows beyond the visible area
        // are not included.
        for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i).findViewById(R.id.text)).getText().toString());
        return texts;
    }

    String stored(int group) throws Exception {
        // Returns the list's songs array as JSON text, such as "[10,9]"; ids stored as strings
        // appear quoted, as in "[\"3\",\"5\"]".
        return new JSONArray(prefs.getString(GROUPS, "")).getJSONObject(group).getJSONArray("songs").toString();
    }

    @Test
    public void listsScreenShowsEachListSortedOrInStoredOrderAndScansQrCodes() {
        prefs.edit().putBoolean("prefSorted", false).commit();
        SongGroupActivity lists = openLists(startMain("[{\"name\":\"Sunday\",\"songs\":[10,9]},{\"name\":\"Youth\",\"songs\":[12]}]"));
        assertEquals("Youth", ((TextView) lists.tabStrip.tabContainer.getChildAt(1)).getText().toString());
        // Unsorted, rows follow the stored order [10,9], so Bright Is The Path comes before
        // Amazing Morning Light.
        assertEquals(Arrays.asList("1. Bright Is The Path", "2. Amazing Morning Light"), rows(page(lists, 0)));
        assertEquals(Arrays.asList("1. Gracious Hands Hold Me"), rows(page(lists, 1)));

        prefs.edit().putBoolean("prefSorted", true).commit();
        SongGroupActivity sorted = Robolectric.buildActivity(SongGroupActivity.class).setup().get();
        // With prefSorted on, the same list shows by title, so Amazing Morning Light comes first.
        assertEquals(Arrays.asList("1. Amazing Morning Light", "2. Bright Is The Path"), rows(page(sorted, 0)));

        shadowOf(sorted).clickMenuItem(SongGroupActivity.MENU_SCAN_QR);
        QRCodeReaderActivity reader = Robolectric.buildActivity(QRCodeReaderActivity.class, shadowOf(sorted).getNextStartedActivity()).setup().get();
        assertEquals("Scan QR code (Song list)", reader.getTitle().toString());
        ((ZXingScannerView.ResultHandler) reader).handleResult(new Result("Sunday:10,9", null, null, BarcodeFormat.QR_CODE)); // as the scanner does
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation dialog shows the scanned text unchanged, the list name and ids as read.
        assertEquals("Sunday:10,9", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming the dialog finishes the reader.
        assertTrue(reader.isFinishing());
    }

    @Test
    public void qrReaderAsksForTheCameraOnlyWhenOpenedAndScansBelowAndroid6() {
        ActivityController<QRCodeReaderActivity> reader = Robolectric.buildActivity(QRCodeReaderActivity.class).setup();
        // onCreate already asked for the camera, so that record is cleared to see whether resuming
        // asks again.
        ReflectionHelpers.setField(shadowOf(reader.get()), "lastRequestedPermission", null); // asked in onCreate
        reader.pause().resume(); // back from the permission dialog, denied
        // After a denial, resuming must not ask again, so no new permission is recorded.
        assertNull(shadowOf(reader.get()).getLastRequestedPermission());

        // Below API 23 there are no runtime permissions, so the reader sets itself as the
        // scanner's result handler right away.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            QRCodeReaderActivity old = Robolectric.buildActivity(QRCodeReaderActivity.class).setup().get();
            assertEquals(old, ReflectionHelpers.getField(old.scannerView, "mResultHandler"));
        } finally {
            // The SDK level is set back in finally, so later tests never run on the lowered value.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void firstStartMovesFavouritesIntoFavoriteSongsOnce() throws Exception {
        prefs.edit().putString("fav_songs", "3,5").commit();
        startMain(null);
        // The second start must not migrate again, which leaves exactly one list.
        startMain(null);
        JSONArray groups = new JSONArray(prefs.getString(GROUPS, ""));
        assertEquals(1, groups.length());
        assertEquals("Favorite Songs", groups.getJSONObject(0).getString("name"));
        // The favourites string "3,5" becomes one "Favorite Songs" list whose ids are stored as
        // strings.
        assertEquals("[\"3\",\"5\"]", stored(0));
    }

    @Test
    public void pickerAddsSongFromRowSongPageAndPendingAction() throws Exception {
        MainActivity main = startMain("[{\"name\":\"Favorite Songs\",\"songs\":[]},{\"name\":\"Sunday\",\"songs\":[]}]");
        BasicSongListActivity basic = Robolectric.buildActivity(BasicSongListActivity.class,
                new Intent(main, BasicSongListActivity.class).putExtra("alphabet", "G")).setup().get();
        ShadowLooper.idleMainLooper();
        View row = basic.songListView.getChildAt(1);
        row.findViewById(R.id.btnAdd).performClick();
        // Picker item 0 is the first stored list, so row 1 under "G", song 12, goes into Favorite
        // Songs.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("[12]", stored(0));

        row.performClick();
        SongActivity song = Robolectric.buildActivity(SongActivity.class, shadowOf(basic).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        for (Fragment f : song.getSupportFragmentManager().getFragments())
            if (((SongFragment) f).position == 1) f.getView().findViewById(R.id.btn_favorite).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Item 1 of the picker is the Sunday list, which now holds 12.
        assertEquals("[12]", stored(1));

        song.pager.setCurrentItem(0);
        // With the lists emptied in memory, the picker action waits until loadSongGroups runs and
        // must still add the song.
        AppData.songGroups = new JSONArray(); // lists not loaded yet: the action waits for loadSongGroups
        song.findViewById(R.id.fab_add_favorite).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Pager item 0 is song 11, which is added after 12 to give [12,11].
        assertEquals("[12,11]", stored(1));

        // The lists screen shows only what the first list stored, song 12.
        assertEquals(Arrays.asList("1. Gracious Hands Hold Me"), rows(page(openLists(main), 0)));
    }

    @Test
    public void deleteAndDragChangeTheCurrentListAndRowsOpenTheSongTheyShow() throws Exception {
        prefs.edit().putBoolean("prefSorted", false).commit();
        SongGroupActivity lists = openLists(startMain("[{\"name\":\"Sunday\",\"songs\":[]},{\"name\":\"Youth\",\"songs\":[9,10,11]}]"));
        ListView list = page(lists, 1);
        // Deleting row 1 of [9,10,11] removes song 10 from storage at once.
        list.getChildAt(1).findViewById(R.id.btnDelete).performClick();
        assertEquals("[9,11]", stored(1));
        // Idling lets the list redraw, so row 1 then shows song 11.
        ShadowLooper.idleMainLooper();
        list.getChildAt(1).performClick();
        // The started intent carries an index into SongRepository.searchResults, which must point
        // at the song the row showed.
        assertEquals(11, SongRepository.searchResults.get(shadowOf(lists).getNextStartedActivity().getIntExtra("index", -1)).id);
        View handle = list.getChildAt(0).findViewById(R.id.btnDrag); // the row's drag handle (R.id.icon)
        float x = handle.getLeft() + 2, y = handle.getTop() + 2, step = ViewConfiguration.get(lists).getScaledTouchSlop() + 1;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
            // The events land at y0, y0+step, y0+step+2h and y0+step+4h, where h is a row's
            // height: the first move just passes the touch slop to start the drag, and the rest
            // carry row 0 past row 1.
            y += action == MotionEvent.ACTION_DOWN ? step : 2 * list.getChildAt(0).getHeight();
        }
        // Dragging 9 below 11 reorders the stored list from [9,11] to [11,9].
        assertEquals("[11,9]", stored(1));
        list.getChildAt(0).performClick();
        // Row 0 now shows song 11, and tapping it must open 11, not the song that used to be
        // there.
        assertEquals(11, SongRepository.searchResults.get(shadowOf(lists).getNextStartedActivity().getIntExtra("index", -1)).id);
    }

    @Test
    public void newListFromTheMenuIsATabAndInThePicker() throws Exception {
        MainActivity main = startMain("[{\"name\":\"Sunday\",\"songs\":[]}]");
        SongGroupActivity lists = openLists(main);
        shadowOf(lists).clickMenuItem(SongGroupActivity.MENU_NEW_LIST);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((FrameLayout) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("Youth");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The new list appears as tab 1, after Sunday.
        assertEquals("Youth", ((TextView) lists.tabStrip.tabContainer.getChildAt(1)).getText().toString());

        // A fresh main start reloads the lists, so the picker below includes Youth as item 1.
        main = startMain(null); // back on the main screen
        BasicSongListActivity basic = Robolectric.buildActivity(BasicSongListActivity.class,
                new Intent(main, BasicSongListActivity.class).putExtra("alphabet", "G")).setup().get();
        ShadowLooper.idleMainLooper();
        basic.songListView.getChildAt(1).findViewById(R.id.btnAdd).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The song picked into Youth shows on the lists screen's second tab.
        assertEquals(Arrays.asList("1. Gracious Hands Hold Me"), rows(page(openLists(main), 1)));
    }

    PreferenceFragmentCompat openBackup() {
        MainActivity main = startMain("[{\"name\":\"Sunday\",\"songs\":[10]}]");
        // Storage permissions are granted up front, so backup and restore run without a permission
        // dialog.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(main.drawerList).performItemClick(4);
        FragmentManager fm = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get().getSupportFragmentManager();
        ((PreferenceFragmentCompat) fm.findFragmentById(R.id.settings)).getPreferenceScreen().getPreference(8).performClick(); // "Backup and restore"
        ShadowLooper.idleMainLooper();
        return (PreferenceFragmentCompat) fm.findFragmentById(R.id.settings);
    }

    @Test
    public void backupWritesSettingsRecentsAndListsAndRestoreReadsThemBack() throws Exception {
        PreferenceFragmentCompat backup = openBackup();
        prefs.edit().putBoolean("prefSorted", false).putString("recent_songs", "3,2").commit();
        backup.findPreference("preBackup").performClick();
        JSONObject saved = new JSONObject(new String(Files.readAllBytes(backupFile().toPath())));
        // The backup holds settings under their preference names, recents under "recentSongs" and
        // the lists under "songsGroup".
        assertEquals(false, saved.getBoolean("prefSorted"));
        assertEquals("3,2", saved.getString("recentSongs"));
        assertEquals("Sunday", saved.getJSONArray("songsGroup").getJSONObject(0).getString("name"));

        prefs.edit().clear().commit();
        backup.findPreference("preRestore").performClick();
        assertEquals("App restored successfully !", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // After clearing all preferences, restore brings back the setting, the recents and the
        // list contents.
        assertEquals(false, prefs.getBoolean("prefSorted", true));
        assertEquals("3,2", prefs.getString("recent_songs", ""));
        assertEquals("[10]", stored(0));
    }

    static File backupFile() {
        return new File(AppUtils.getBackupDirectory(), AppUtils.getBackupFileName());
    }

    @Test
    public void failedBackupOrRestoreOfMissingCorruptOrIncompleteFileSaysSoAndChangesNothing() throws Exception {
        PreferenceFragmentCompat backup = openBackup();
        backup.findPreference("preBackup").performClick();
        JSONObject saved = new JSONObject(new String(Files.readAllBytes(backupFile().toPath())));
        backupFile().delete();
        // A directory at the backup path makes writing the file fail, which must show the error
        // dialog.
        backupFile().mkdir(); // the file cannot be written
        backup.findPreference("preBackup").performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("App data could not be backed up"));
        backupFile().delete();
        backup.findPreference("preRestore").performClick();
        // With no file, restore names the directory it looked in.
        assertEquals("Backup file not found on the location: " + AppUtils.getBackupDirectory(), ShadowToast.getTextOfLatestToast());

        Files.write(backupFile().toPath(), "{\"prefSorted\": fal".getBytes());
        backup.findPreference("preRestore").performClick();
        // A truncated JSON file is reported as corrupted.
        assertEquals("Backup file got corrupted !", ShadowToast.getTextOfLatestToast());

        saved.remove("recentSongs");
        Files.write(backupFile().toPath(), saved.toString().getBytes());
        prefs.edit().putBoolean("prefSorted", false).commit();
        // The toast record is reset, so the check below sees only this restore's toast.
        ShadowToast.reset();
        backup.findPreference("preRestore").performClick();
        assertEquals("Backup file got corrupted !", ShadowToast.getTextOfLatestToast());
        // A backup without "recentSongs" is rejected as corrupted and prefSorted keeps its false
        // value, so nothing was restored.
        assertEquals(false, prefs.getBoolean("prefSorted", true));
    }

    @Test
    public void songAddedTwiceShowsOnceAndOneDeleteRemovesIt() throws Exception {
        prefs.edit().putBoolean("prefSorted", false).commit();
        MainActivity main = startMain("[{\"name\":\"Sunday\",\"songs\":[4]}]");
        AppUtils.showSongListPicker(main, 4);
        // Song 4 is already in the list; picking it again must not show a second row.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ListView list = page(openLists(main), 0);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        // One delete empties the list, so the song was stored once.
        assertEquals("[]", stored(0));
    }
}
