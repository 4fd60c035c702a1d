package sam.songbook.malayalam;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.nhaarman.listviewanimations.util.Swappable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.selrovex.db.AppData;
import app.selrovex.db.AppUtils;
import app.tab.SongFragment;
import app.tab.SongGroupFragment;
import sam.selrovex.malayalam.QRCodeReaderActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SongListsTest extends AppTestBase {
    static final String GROUPS = "song_groups"; // R.string.pref_groups
    SharedPreferences prefs;

    @Before
    public void reset() {
        AppData.songGroups = new JSONArray();
        AppUtils.pendingAction = "";
        SongGroupActivity.currentGroup = 0;
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    MainActivity startMain(String groups) {
        if (groups != null) prefs.edit().putString(GROUPS, groups).putBoolean("mig_favs", false).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    SongGroupActivity openLists(MainActivity main) {
        shadowOf(main.drawerList).performItemClick(1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        while (!SongGroupActivity.class.getName().equals(intent.getComponent().getClassName())) intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SongGroupActivity.class, intent).setup().get();
    }

    static ListView page(SongGroupActivity lists, int position) {
        lists.viewPager.setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        for (Fragment f : lists.getSupportFragmentManager().getFragments())
            if (((SongGroupFragment) f).position == position) return ((SongGroupFragment) f).listView;
        return null;
    }

    static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i).findViewById(R.id.text)).getText().toString());
        return texts;
    }

    String stored(int group) throws Exception {
        return new JSONArray(prefs.getString(GROUPS, "")).getJSONObject(group).getJSONArray("songs").toString();
    }

    @Test
    public void listsScreenShowsEachListSortedOrInStoredOrderAndScansQrCodes() {
        prefs.edit().putBoolean("prefSorted", false).commit();
        SongGroupActivity lists = openLists(startMain("[{\"name\":\"Sunday\",\"songs\":[10,9]},{\"name\":\"Youth\",\"songs\":[12]}]"));
        assertEquals(2, lists.tabStrip.tabContainer.getChildCount());
        assertEquals("Youth", ((TextView) lists.tabStrip.tabContainer.getChildAt(1)).getText().toString());
        assertEquals(Arrays.asList("1. Bright Is The Path", "2. Amazing Morning Light"), rows(page(lists, 0)));
        assertEquals(Arrays.asList("1. Gracious Hands Hold Me"), rows(page(lists, 1)));

        prefs.edit().putBoolean("prefSorted", true).commit();
        SongGroupActivity sorted = Robolectric.buildActivity(SongGroupActivity.class).setup().get();
        assertEquals(Arrays.asList("1. Amazing Morning Light", "2. Bright Is The Path"), rows(page(sorted, 0)));

        shadowOf(sorted).clickMenuItem(SongGroupActivity.MENU_SCAN_QR);
        Intent scan = shadowOf(sorted).getNextStartedActivity();
        QRCodeReaderActivity reader = Robolectric.buildActivity(QRCodeReaderActivity.class, scan).setup().get();
        assertEquals("Scan QR code (Song list)", reader.getTitle().toString());
        reader.handleResult(new Result("Sunday:10,9", null, null, BarcodeFormat.QR_CODE));
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Sunday:10,9", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void firstStartMovesFavouritesIntoFavoriteSongsOnce() throws Exception {
        prefs.edit().putString("fav_songs", "3,5").commit();
        startMain(null);
        startMain(null);
        JSONArray groups = new JSONArray(prefs.getString(GROUPS, ""));
        assertEquals(1, groups.length());
        assertEquals("Favorite Songs", groups.getJSONObject(0).getString("name"));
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
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("[12]", stored(0));

        row.performClick();
        SongActivity song = Robolectric.buildActivity(SongActivity.class, shadowOf(basic).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        for (Fragment f : song.getSupportFragmentManager().getFragments())
            if (((SongFragment) f).position == 1) f.getView().findViewById(R.id.btn_favorite).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("[12]", stored(1));

        song.pager.setCurrentItem(0);
        AppData.songGroups = new JSONArray(); // lists not loaded yet: the action waits for loadSongGroups
        song.findViewById(R.id.fab_add_favorite).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("[12,11]", stored(1));

        assertEquals(Arrays.asList("1. Gracious Hands Hold Me"), rows(page(openLists(main), 0)));
    }

    @Test
    public void deleteAndDragChangeTheCurrentList() throws Exception {
        prefs.edit().putBoolean("prefSorted", false).commit();
        SongGroupActivity lists = openLists(startMain("[{\"name\":\"Sunday\",\"songs\":[]},{\"name\":\"Youth\",\"songs\":[9,10,11]}]"));
        ListView list = page(lists, 1);
        list.getChildAt(1).findViewById(R.id.btnDelete).performClick();
        assertEquals("[9,11]", stored(1));
        View first = list.getChildAt(0);
        float y = first.getHeight() / 2f, x = first.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS); // held: a long press starts the drag
        list.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_MOVE, x, y + first.getHeight() * 1.5f, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 2100, MotionEvent.ACTION_UP, x, y + first.getHeight() * 1.5f, 0));
        assertEquals("list " + first.getHeight() + " " + rows(list), "[11,9]", stored(1));
    }

    @Test
    public void songAddedTwiceShowsOnceAndOneDeleteRemovesIt() throws Exception {
        prefs.edit().putBoolean("prefSorted", false).commit();
        MainActivity main = startMain("[{\"name\":\"Sunday\",\"songs\":[4]}]");
        AppUtils.showSongListPicker(main, 4);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ListView list = page(openLists(main), 0);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        assertEquals("[]", stored(0));
    }
}
