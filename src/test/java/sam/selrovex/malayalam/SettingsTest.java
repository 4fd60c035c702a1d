/*
 * Robolectric tests that walk through the settings screens, the intro tour, the information
 * screens, the news feed, the local slideshow server and the push message service. Helpers open
 * settings from MainActivity's menu, go back to the header and click an entry by index, click a
 * preference by key, and pop the next Intent the application started, so most checks compare the
 * Intent that a click starts. Started Intents queue up, so drain() empties the queue before any
 * step whose next Intent is checked. Each test begins with the tutorial flag off, so MainActivity
 * does not start the intro unless a test removes the flag.
 */
package sam.selrovex.malayalam;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;

import com.balysv.materialripple.MaterialRippleLayout;
import com.jaredrummler.android.colorpicker.ColorPreferenceCompat;

import java.net.InetAddress;
import java.net.Socket;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import app.selrovex.db.AppData;
import app.selrovex.db.AppUtils;
import app.selrovex.db.SongRepository;
import sam.selrovex.malayalam.util.MessagingService;
import sam.songbook.malayalam.AppListActivity;
import sam.songbook.malayalam.AppTestBase;
import sam.songbook.malayalam.CopyrightActivity;
import sam.songbook.malayalam.IntroActivity;
import sam.songbook.malayalam.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, intro and the information screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {
    /**
     * The default shared preferences, which the settings screens read and write.
     */
    SharedPreferences prefs;

    @Before
    public void reset() {
        // These are cleared so that data loaded by an earlier test is not reused.
        SongRepository.isLoaded = false;
        SongRepository.newsPosts = null;
        SongRepository.sections = null;
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit() returns only after the write, so the MainActivity built next sees the value.
        prefs.edit().putBoolean("prefShowTutorial", false).commit();
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Pops the oldest Intent the application started, or returns null when none is queued.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Discards every queued Intent, so the next one read is caused by the step that follows.
     */
    static void drain() {
        while (next() != null) ;
    }

    static boolean started(Class<?> type) {
        boolean found = false;
        // Consumes the whole queue and reports whether any Intent in it targeted type.
        for (Intent i = next(); i != null; i = next()) found |= type.getName().equals(i.getComponent().getClassName());
        return found;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails at once if the Intent targets another activity, then builds the screen from it and
        // runs queued main-thread work.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static SettingsActivity settings(MainActivity main) {
        // Empties the queue so that next() returns the Intent started by the settings menu item.
        drain();
        shadowOf(main).clickMenuItem(R.id.settings);
        return open(SettingsActivity.class, next());
    }

    static PreferenceFragmentCompat current(SettingsActivity settings) {
        // The fragment shown in the settings container, either the header or a sub-screen.
        return (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    /** Back to the header, clicks its entry at index and returns the sub-screen it opens. */
    static PreferenceFragmentCompat screen(SettingsActivity settings, int index) {
        // Pops one back-stack entry, which returns a sub-screen to the header; on the header
        // nothing is popped.
        settings.getSupportFragmentManager().popBackStackImmediate();
        Preference entry = current(settings).getPreferenceScreen().getPreference(index);
        entry.performClick();
        ShadowLooper.idleMainLooper();
        // A sub-screen takes its header entry's title as the activity title and shows the fragment
        // class that the entry names.
        assertEquals(entry.getTitle(), settings.getTitle());
        assertEquals(entry.getFragment(), current(settings).getClass().getName());
        return current(settings);
    }

    static Intent click(PreferenceFragmentCompat screen, String key) {
        screen.findPreference(key).performClick();
        return next();
    }

    /** What a ListPreference / SeekBarPreference does with the user's choice. */
    static void choose(Preference pref, Object value) {
        // A change listener that returns false vetoes the value, so nothing is stored, as the
        // framework does on a real choice.
        if (!pref.callChangeListener(value)) return;
        if (pref instanceof ListPreference) ((ListPreference) pref).setValue((String) value);
        else ((SeekBarPreference) pref).setValue((Integer) value);
    }

    static Intent tap(View row, int rippleId) {
        ((MaterialRippleLayout) row.findViewById(rippleId)).getChildView().performClick();
        return next();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsOpenEveryScreenStoreChangesAndOfferRestart() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        drain();
        // Drawer item 4 also opens settings.
        shadowOf(main.get().drawerList).performItemClick(4);
        assertEquals(SettingsActivity.class.getName(), next().getComponent().getClassName());
        SettingsActivity settings = settings(main.get());
        // The header has 12 entries, and each is opened once to check its title and fragment.
        assertEquals(12, current(settings).getPreferenceScreen().getPreferenceCount());
        for (int i = 0; i < 12; i++) screen(settings, i);
        settings.onSupportNavigateUp();
        assertEquals("Settings", settings.getTitle().toString());

        // Choosing the dark theme stores it and shows a toast. The next resume of MainActivity
        // then offers a restart dialog.
        choose(screen(settings, 1).findPreference("prefAppTheme"), "Dark");
        assertEquals("Dark", prefs.getString("prefAppTheme", ""));
        assertEquals("App restart required !", ShadowToast.getTextOfLatestToast());
        main.pause().resume();
        AlertDialog restart = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("App must be restarted to apply the changes you have recently made !", text(restart.getWindow().getDecorView(), android.R.id.message));
        drain();
        // The positive button finishes MainActivity and starts a new one.
        restart.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.get().isFinishing());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());

        prefs.edit().putString("recent_songs", "5,2,9,1,3,4").commit();
        // Lowering the recent-songs limit to 5 keeps the first 5 stored ids, so 5,2,9,1,3,4
        // becomes 5,2,9,1,3.
        choose(screen(settings, 2).findPreference("prefRecentSongsLimit"), 5);
        assertEquals("5,2,9,1,3", prefs.getString("recent_songs", ""));

        PreferenceFragmentCompat cast = screen(settings, 6);
        Preference bg = cast.findPreference("prefCastBgColor");
        // The colour pickers stay hidden until the cast theme is Custom.
        assertFalse(bg.isVisible());
        choose(cast.findPreference("prefChromeCastTheme"), "Custom");
        assertTrue(bg.isVisible() && cast.findPreference("prefCastFgColor").isVisible());
        // A stored colour shows as #RRGGBB in the summary, so 0x102030 reads #102030. The
        // foreground, with nothing stored, shows #FFFFFF.
        prefs.edit().putInt("prefCastBgColor", 0x102030).commit();
        assertEquals("#102030", bg.getSummary().toString());
        assertEquals("#FFFFFF", cast.findPreference("prefCastFgColor").getSummary().toString());
    }

    @Test
    public void customCastColoursPickedInTheDialogAreStoredAndCast() {
        SettingsActivity settings = settings(main());
        PreferenceFragmentCompat cast = screen(settings, 6);
        choose(cast.findPreference("prefChromeCastTheme"), "Custom");
        // Picks palette entries 3 and 4 for background and foreground and checks that each one is
        // stored.
        int[] chosen = new int[2];
        String[] keys = {"prefCastBgColor", "prefCastFgColor"};
        for (int i = 0; i < 2; i++) {
            ColorPreferenceCompat pref = cast.findPreference(keys[i]);
            pref.performClick();
            ShadowLooper.idleMainLooper();
            // The picker is a DialogFragment, found by the preference's fragment tag.
            AlertDialog picker = (AlertDialog) ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(pref.getFragmentTag())).getDialog();
            GridView palette = picker.findViewById(com.jaredrummler.android.colorpicker.R.id.gridView);
            chosen[i] = (Integer) palette.getAdapter().getItem(3 + i);
            palette.getAdapter().getView(3 + i, null, palette).findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_color_panel_view).performClick();
            picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(chosen[i], prefs.getInt(keys[i], 0));
        }
        // The cast settings text carries both colours as six hex digits; the mask drops the alpha
        // byte, so 0xFF102030 gives 102030.
        assertTrue(AppUtils.buildCastSettings().contains(String.format("\"bg\": \"#%06X\", \"fg\": \"#%06X\"", chosen[0] & 0xFFFFFF, chosen[1] & 0xFFFFFF)));
    }

    @Test
    public void introShowsEightPagesAtFirstStartAndFromTheTourUntilFinishedOrSkipped() {
        // Removing the flag makes this a first start, on which MainActivity starts the intro.
        prefs.edit().remove("prefShowTutorial").commit();
        main();
        // The intro is built directly, and started() then checks that MainActivity asked for it.
        IntroActivity intro = open(IntroActivity.class, new Intent(RuntimeEnvironment.getApplication(), IntroActivity.class));
        assertTrue(started(IntroActivity.class));
        assertEquals(8, intro.pager.getAdapter().getCount());
        // The position indicator holds one mark per page, separated by two spaces.
        assertEquals(8, intro.positionIndicator.getText().toString().trim().split("  ").length);
        String atFirst = intro.positionIndicator.getText().toString();
        intro.nextButton.performClick();
        assertFalse(atFirst.equals(intro.positionIndicator.getText().toString()));
        // Seven more presses from page 2 go past the last page. That finishes the intro and clears
        // the flag, so the next MainActivity does not start it.
        for (int i = 1; i < 8; i++) intro.nextButton.performClick();
        assertTrue(intro.isFinishing());
        assertFalse(prefs.getBoolean("prefShowTutorial", true));
        main();
        assertFalse(started(IntroActivity.class));

        // The tour entry on header screen 10 starts the intro again. The flag is set true first,
        // and leaving with the previous button on the first page must finish the intro and clear
        // the flag again.
        IntroActivity tour = open(IntroActivity.class, click(screen(settings(main()), 10), "tour"));
        prefs.edit().putBoolean("prefShowTutorial", true).commit();
        tour.previousButton.performClick();
        assertTrue(tour.isFinishing());
        assertFalse(prefs.getBoolean("prefShowTutorial", true));
    }

    @Test
    public void miscOpensCopyrightOurAppsAndTeam() {
        PreferenceFragmentCompat misc = screen(settings(main()), 10);
        CopyrightActivity copyright = open(CopyrightActivity.class, click(misc, "copyright"));
        copyright.raiseButton.performClick();
        assertEquals(copyright.getString(R.string.copyright_url), next().getDataString());

        AppListActivity apps = open(AppListActivity.class, click(misc, "apps"));
        ListView list = apps.appListView;
        // Five apps are listed: the first row opens a store page and the last a web page.
        assertEquals(5, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals("market://details?id=sam.songbook.english", next().getDataString());
        list.getAdapter().getView(4, null, list).performClick();
        assertEquals("https://developer.example/portfolio.php#mobile-apps", next().getDataString());

        TeamListActivitiy team = open(TeamListActivitiy.class, click(misc, "team"));
        list = team.teamListView;
        // Two team members are listed. Each contact icon on the first row starts a view Intent,
        // and the mail icon starts a chooser wrapping an email Intent.
        assertEquals(2, list.getAdapter().getCount());
        View anna = list.getAdapter().getView(0, null, list);
        assertEquals("Anna Varghese", text(anna, R.id.memberName));
        assertEquals("tel:+10000000001", tap(anna, R.id.memberSkype).getDataString());
        assertEquals("https://api.whatsapp.com/send?phone=10000000001", tap(anna, R.id.memberWa).getDataString());
        assertEquals("https://twitter.com/songbook_editor", tap(anna, R.id.memberTwitter).getDataString());
        assertEquals("http://instagram.com/_u/songbook.editor", tap(anna, R.id.memberWeb).getDataString());
        Intent mail = tap(anna, R.id.memberMail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("editor@songbook.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        View joel = list.getAdapter().getView(1, null, list);
        // The second member has no links of these two kinds, so those icons are hidden.
        assertEquals(View.GONE, joel.findViewById(R.id.memberTwitter).getVisibility());
        assertEquals(View.GONE, joel.findViewById(R.id.memberWeb).getVisibility());
    }

    @Test
    public void communicateAndMiscLinksStartTheirIntents() {
        SettingsActivity settings = settings(main());
        PreferenceFragmentCompat misc = screen(settings, 10);
        // Rating opens this app's store page, and sharing sends a chooser whose text ends with the
        // store link.
        assertEquals("market://details?id=sam.songbook.malayalam", click(misc, "rate").getDataString());
        Intent share = click(misc, "share").getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("store/apps/details?id=sam.songbook.malayalam"));
        PreferenceFragmentCompat communicate = screen(settings, 9);
        String[][] links = {{"chat", settings.getString(R.string.support_url)},
                {"new", settings.getString(R.string.wa_url) + settings.getString(R.string.app_name) + " (Android)##:"},
                {"like", settings.getString(R.string.fb_url)}, {"follow", "https://twitter.com/songbook"},   // no app of either: web links
                {"subscribe", "vnd.youtube://www.youtube.com/channel/songbook"}, {"web", settings.getString(R.string.web_url)}};
        // Each entry's key is the assertion message, so a failure names the entry.
        for (String[] link : links) assertEquals(link[0], link[1], click(communicate, link[0]).getDataString());
    }

    @Test
    public void newsFeedFromMiscListsThePostsAndOpensTheirLinks() {
        NewsFeedActivity feed = open(NewsFeedActivity.class, click(screen(settings(main()), 10), "news"));
        // The title counts the posts, 2 here.
        assertEquals("News Feed (2)", feed.getTitle().toString());
        ListView list = feed.findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("Sing together in a meeting", text(newest, R.id.txtTitle));
        assertTrue(text(newest, R.id.txtDate).matches("Published on (09|10) Mar, 2024 .*"));
        assertEquals("Start a meeting and show the song on every phone in the room.", text(newest, R.id.txtDescription));
        // Tapping the post opens the page for post id 2.
        newest.performClick();
        assertEquals("http://127.0.0.1:8080/news.php?id=2", next().getDataString());
    }

    @Test
    public void remoteSlideShowFromSlideshowSettingsServesTheSongOnTheWifiAddress() throws Exception {
        MainActivity main = main();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        SongRepository.currentSong = AppData.database.getSongById(11);
        // The mirror entry on header screen 5 opens the screen that serves song 11 on port 8901.
        ActivityController<MirrorActivity> mirror = Robolectric.buildActivity(MirrorActivity.class, click(screen(settings(main), 5), "mirror")).setup();
        assertTrue(mirror.get().ipAddressView.getText().toString().contains("http://127.0.0.1:8901"));
        String page = null;
        // Retries up to 50 times, 100 ms apart, because the server may not be listening yet; only
        // a refused connection is retried.
        for (int i = 0; page == null && i < 50; i++) {
            try (Socket s = new Socket("127.0.0.1", 8901)) {
                s.getOutputStream().write("GET / HTTP/1.0\r\n\r\n".getBytes("UTF-8"));
                // The \A delimiter reads the whole reply as one token.
                page = new Scanner(s.getInputStream(), "UTF-8").useDelimiter("\\A").next();
            } catch (java.net.ConnectException e) {
                Thread.sleep(100);
            }
        }
        // The screen is destroyed before the checks, so it is torn down even when a check fails.
        mirror.destroy();
        assertTrue(page.contains("<title>Gentle Shepherd Lead Me - "));
        // Splitting on each slide div gives one piece before the first slide plus one per slide,
        // so 4 pieces means 3 slides.
        assertEquals(4, page.split("<div class=\"slide( active)?\">").length);
    }

    @Test
    public void messageShowsNotificationThatOpensNotificationScreen() {
        // A message with a notification body shows a notification whose tap opens
        // NotificationActivity.
        Intent message = new Intent().putExtra("from", "songbook").putExtra("gcm.notification.body", "New songs added");
        Robolectric.buildService(MessagingService.class, message).create().startCommand(0, 1);
        Notification shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("New songs added", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Opening the Intent saved in the notification's PendingIntent checks that it targets
        // NotificationActivity.
        open(NotificationActivity.class, shadowOf(shown.contentIntent).getSavedIntent());
    }

    @Test
    public void dataOnlyMessageShowsNoNotification() {
        // A message with only data fields posts no notification.
        Robolectric.buildService(MessagingService.class, new Intent().putExtra("from", "songbook").putExtra("song", "9")).create().startCommand(0, 1);
        assertTrue(shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }
}
