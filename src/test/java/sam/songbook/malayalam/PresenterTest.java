package sam.songbook.malayalam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;

import app.model.Song;
import app.selrovex.db.AppData;
import app.selrovex.db.SongRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowWifiInfo;

import sam.selrovex.malayalam.PresenterActivity;
import sam.selrovex.malayalam.util.WebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PresenterTest extends AppTestBase {
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The stanza JSON is static, so it is emptied here; otherwise a stanza from an earlier
        // test would be served where an empty answer is expected.
        SongRepository.currentStanzaJson = "";
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        for (Context c : new Context[]{RuntimeEnvironment.getApplication(), main}) {
            shadowOf((WifiManager) c.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        }
    }

    @After
    public void tearDown() {
        // Stopping here frees port 8901; a server left running would outlive the test and hold the
        // port.
        WebServer.stopServer();
    }

    static String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8901" + path).openConnection();
        // A stopped server makes getResponseCode throw ConnectException, which
        // presenterServesCurrentStanzaAndPage relies on to prove the server stopped.
        assertEquals(200, c.getResponseCode());
        return read(c.getInputStream());
    }

    static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // read returns -1 at end of stream and at least one byte otherwise for a non-empty buffer,
        // so "> 0" stops only at the end.
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toString("UTF-8");
    }

    static String enc(String s) throws Exception {
        // The served JSON holds stanza text URL-encoded, so expected text is encoded the same way:
        // a space becomes "+", "\n" becomes "%0A" and "," becomes "%2C".
        return URLEncoder.encode(s, "UTF-8");
    }

    /** The index's song list for a letter ("G": 11 Gentle Shepherd, 12 Gracious Hands). */
    static ListView songList(String letter) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BasicSongListActivity.class).putExtra("alphabet", letter);
        // The list is built from the "alphabet" extra, so "G" lists songs 11 and 12 in that order.
        return Robolectric.buildActivity(BasicSongListActivity.class, i).setup().get().songListView;
    }

    <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // The class is checked before building, so a wrong screen fails here rather than inside
        // setup().
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** Taps row i of the song list and opens what it starts. */
    <T extends Activity> T tapSong(String letter, int i, Class<T> cls) {
        ListView list = songList(letter);
        // getView builds row i's view and clicks it, which starts the activity that next() then
        // builds from the list activity.
        list.getAdapter().getView(i, null, list).performClick();
        return next((Activity) list.getContext(), cls);
    }

    static View page(ViewPager pager) {
        // FragmentStatePagerAdapter.instantiateItem returns the fragment already created for the
        // position when there is one, so this gives the page that is on screen.
        Fragment f = (Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, pager.getCurrentItem());
        return f.getView();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void slideshowShowsStanzasAndJumpsFromList() throws Exception {
        SongActivity song = tapSong("G", 0, SongActivity.class);
        // The slideshow button sits on the song page fragment, so it is found through page()
        // rather than on the activity.
        page(song.pager).findViewById(R.id.btn_slideshow).performClick();
        SlideShowActivity show = next(song, SlideShowActivity.class);
        View p = page(show.pager);
        // text1 shows "Slide n/total"; song 11 has three stanzas, so its first slide reads "Slide
        // 1/3".
        assertEquals("Slide 1/3", text(p, android.R.id.text1));
        assertEquals("Gentle Shepherd, lead me on\nThrough the night until the dawn", text(p, R.id.txtSlide));
        assertEquals("Bethel Singers", text(p, R.id.txtArtist));

        show.findViewById(R.id.btnStanzaList).performClick();
        assertEquals(View.VISIBLE, show.stanzaContainer.getVisibility());
        ListView titles = show.titleList;
        assertEquals("When I wander, call my name", titles.getAdapter().getItem(2));
        // performItemClick takes a view, a position and an id; the view may be null because the
        // list's listener is what the test exercises.
        titles.performItemClick(null, 2, 2);
        // Idling lets any posted work from the click run before the pager and the container are
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(2, show.pager.getCurrentItem());
        assertEquals(View.GONE, show.stanzaContainer.getVisibility());
        assertEquals("Slide 3/3", text(page(show.pager), android.R.id.text1));
        assertTrue(SongRepository.currentStanzaJson.contains(enc("When I wander, call my name")));
        // Jumping from the list also updates the shared stanza JSON with the third stanza's text
        // and info.
        assertTrue(SongRepository.currentStanzaJson.contains("\"info\": \"Slide 3/3\""));

        Configuration land = new Configuration(song.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Turning the song page to landscape is expected to start the slideshow, with
        // EXIT_ON_PORTRAIT passed as the string "true" rather than a boolean.
        song.onConfigurationChanged(land);
        Intent rotated = shadowOf(song).getNextStartedActivity();
        assertEquals(SlideShowActivity.class.getName(), rotated.getComponent().getClassName());
        assertEquals("true", rotated.getStringExtra("EXIT_ON_PORTRAIT"));
    }

    @Test
    public void lowerThirdCaptionsBecomeStanzaAndClearAndItsSongsAreRecent() throws Exception {
        // With prefLowerThird on, tapping a song opens LowerThirdController instead of the song
        // page.
        AppData.prefs.edit().putBoolean("prefLowerThird", true).commit();
        LowerThirdController lt = tapSong("G", 1, LowerThirdController.class);
        assertEquals(2, lt.pager.getAdapter().getCount());
        // Row 1 of "G" is the second of two songs, so the pager holds 2 pages and opens on item 1.
        assertEquals(1, lt.pager.getCurrentItem());
        // Each stanza is a child of stanzaContainer, so child 1 is the second stanza's caption.
        TextView caption = (TextView) ((ViewGroup) page(lt.pager).findViewById(R.id.stanzaContainer)).getChildAt(1).findViewById(R.id.txtSongContent);
        assertEquals("Though the storm may rage and roar\nYou are with me evermore", caption.getText().toString());
        caption.performClick();
        assertTrue(SongRepository.currentStanzaJson.contains(enc("Though the storm may rage and roar\nYou are with me evermore")));
        lt.findViewById(R.id.btnClear).performClick();
        // Clear leaves both the stanza and the info empty at the start of the JSON.
        assertTrue(SongRepository.currentStanzaJson.startsWith("{ \"stanza\": \"\", \"info\": \"\""));

        AppData.prefs.edit().putString("prefLowerThirdType", "Both").commit();
        lt = tapSong("അ", 0, LowerThirdController.class);
        caption = (TextView) ((ViewGroup) page(lt.pager).findViewById(R.id.stanzaContainer)).getChildAt(0).findViewById(R.id.txtSongContent);
        // With type "Both", the first caption is expected to be a line starting with "അനുദിനം ", a
        // newline, then only lowercase Latin letters and spaces.
        assertTrue(caption.getText().toString().matches("അനുദിനം [^\n]+\n[a-z ]+"));

        ListView recents = BrowseSongsTest.tab(main, 5).findViewById(R.id.dynamic_listview);
        // Recent lists the two songs opened through the lower third, newest first: the Malayalam
        // song, then Gracious Hands.
        assertEquals(Arrays.asList("1. അനുദിനം നിന്നെ സ്തുതിക്കും", "2. Gracious Hands Hold Me"), BrowseSongsTest.rows(recents));
    }

    @Test
    public void presenterServesCurrentStanzaAndPage() throws Exception {
        for (int i = 0; i < main.drawerList.getCount(); i++) {
            // The drawer entry is found by its item id, not its position, and clicked with that
            // id.
            if (main.drawerList.getItemIdAtPosition(i) == AppData.MENU_PRESENTER_ID) main.drawerList.performItemClick(null, i, AppData.MENU_PRESENTER_ID);
        }
        assertEquals(PresenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        SongActivity song = tapSong("G", 0, SongActivity.class);
        // Before the presenter runs, the song page keeps its cast controls hidden.
        assertEquals(View.GONE, page(song.pager).findViewById(R.id.castControls).getVisibility());
        song.findViewById(R.id.fab_remote_slideshow).performClick();
        PresenterActivity presenter = next(song, PresenterActivity.class);
        presenter.presenterButton.performClick();
        assertEquals("Stop Presenter", presenter.presenterButton.getText().toString());
        // The URL shown is built from the Wi-Fi address set in setUp plus port 8901.
        assertEquals("http://127.0.0.1:8901", presenter.urlView.getText().toString());

        String json = get("/song");
        assertTrue(json.contains(enc("Gentle Shepherd, lead me on\nThrough the night until the dawn")));
        assertTrue(json.contains("\"info\": \"Slide 1/3\""));
        // The root path serves a page whose script fetches "song", the same JSON checked above.
        assertTrue(get("/").contains("r.open(\"GET\", \"song\")"));
        // Once the server runs, a newly opened song page shows its cast controls.
        assertEquals(View.VISIBLE, page(tapSong("G", 0, SongActivity.class).pager).findViewById(R.id.castControls).getVisibility());

        presenter.presenterButton.performClick();
        assertEquals("Start Presenter", presenter.presenterButton.getText().toString());
        try {
            get("/song");
            fail("still serving after Stop");
        } catch (java.net.ConnectException expected) {
        }
    }

    @Test
    public void secondStartWhileRunningKeepsOneServer() throws Exception {
        PresenterActivity first = Robolectric.buildActivity(PresenterActivity.class).setup().get();
        first.presenterButton.performClick();
        PresenterActivity second = Robolectric.buildActivity(PresenterActivity.class).setup().get();
        // A second presenter screen reads the server as already running and offers Stop.
        assertEquals("Stop Presenter", second.presenterButton.getText().toString());
        WebServer.startServer("127.0.0.1", 8901, second);
        // Starting again on the same address and port does not throw, and the running server still
        // answers with the empty stanza JSON.
        assertEquals("", get("/song"));
    }

    @Test
    public void requestBeforeAnyStanzaAnswersEmpty() throws Exception {
        Robolectric.buildActivity(PresenterActivity.class).setup().get().presenterButton.performClick();
        // Before any stanza has been shown, /song answers with an empty body.
        assertEquals("", get("/song"));
    }

    @Test
    public void singleStanzaSlideshow() throws Exception {
        Song one = AppData.database.getSongById(9);
        // Song 9's content is replaced with two lines, which the slideshow must show as a single
        // slide.
        one.content = "Amazing morning light\nBreaks across the hills so bright";
        SongRepository.currentSong = one;
        // Built without an intent, the slideshow reads SongRepository.currentSong set above.
        SlideShowActivity show = Robolectric.buildActivity(SlideShowActivity.class).setup().get();
        assertEquals(1, show.pager.getAdapter().getCount());
        assertEquals("Slide 1/1", text(page(show.pager), android.R.id.text1));
        assertEquals(1, show.titleList.getAdapter().getCount());
        assertTrue(SongRepository.currentStanzaJson.contains("\"info\": \"Slide 1/1\""));
    }

    @Test
    public void startWithoutWifiAddressLeavesThePresenterStopped() {
        for (Context c : new Context[]{RuntimeEnvironment.getApplication(), main}) {
            // A null connection info leaves the presenter with no address to serve on.
            shadowOf((WifiManager) c.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(null);
        }
        PresenterActivity presenter = Robolectric.buildActivity(PresenterActivity.class).setup().get();
        presenter.presenterButton.performClick();
        assertEquals("Start Presenter", presenter.presenterButton.getText().toString());
        // A failed start leaves the button on Start and does not set the offline flag.
        assertFalse(SongRepository.isOffline);
    }

    @Test
    public void songPageAndLowerThirdReleaseTheScreenLockWhenClosed() {
        // The "G" list is built first so the song pages opened below with index 0 have a list to
        // read from.
        songList("G");   // screen lock is on by default
        Intent open = new Intent().putExtra("index", 0);
        for (Class<? extends Activity> page : Arrays.asList(SongActivity.class, LowerThirdController.class)) {
            // Each page is created, resumed and destroyed; the wake lock taken while it was open
            // must no longer be held afterwards.
            Robolectric.buildActivity(page, open).setup().destroy();
            assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        }
    }
}
