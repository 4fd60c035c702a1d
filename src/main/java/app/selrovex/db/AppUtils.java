/*
 * Static helpers shared by the app's screens. They read display and feature preferences from
 * AppData.settings and AppData.userPrefs, save those preferences to a JSON backup file on external
 * storage and restore them, and keep the user's song lists as a JSONArray in AppData.songGroups
 * that is stored back into userPrefs. They also build the JSON text sent to cast receivers, fill
 * list views and search views with songs, keep a bounded recent-songs list, start banner ads and
 * upload the signed-in user's profile. State lives in static fields, so call order matters:
 * databasePath and appVersion must be set before copyAssetsIfNeeded, activity before any cast
 * session callback, and loadSongDetails must fill SongRepository.cache before castSlide reads it.
 * A value such as "addSong::42" in pendingAction is acted on by the next loadSongGroups call and
 * then cleared.
 */
package app.selrovex.db;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.Uri;
import android.os.Environment;
import android.os.RemoteException;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import b.a0.v;
import androidx.appcompat.app.AppCompatActivity;

import c.e.b.a.i.a.bw1;
import c.e.b.a.i.a.ex1;
import c.e.b.a.i.a.ey1;
import c.e.b.a.i.a.gy1;
import c.e.b.a.i.a.iy1;
import c.e.b.a.i.a.iz1;
import c.e.b.a.i.a.l7;
import c.e.b.a.i.a.sz1;
import c.e.b.a.i.a.tv1;
import c.e.b.a.i.a.v7;
import c.e.b.a.i.a.xv1;
import c.e.b.a.i.a.xy1;
import c.e.c.k.c0.b0;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.SongListAdapter;
import app.model.Category;
import app.model.Song;
import app.model.SongItem;
import app.tab.CategorySongsFragment;

import sam.songbook.malayalam.BasicSongListActivity;
import sam.songbook.malayalam.MainActivity;
import sam.selrovex.malayalam.MeetingActivity;
import sam.selrovex.malayalam.R;
import sam.songbook.malayalam.SongActivity;
import sam.songbook.malayalam.SongGroupActivity;

/**
 * Every member is static, so all callers share one copy of the fields below and of AppData,
 * SongRepository and the activity statics these methods read.
 */
public class AppUtils {
    /**
     * Activity whose options menu castSessionListener refreshes; it must be set before a cast
     * session starts, ends or begins ending, or those callbacks throw NullPointerException.
     */
    public static AppCompatActivity activity;
    /**
     * Compared in copyAssetsIfNeeded with the stored "prefAppVersion" value; any difference forces
     * the bundled assets to be copied again.
     */
    public static int appVersion;
    public static SessionManager sessionManager;

    /**
     * Builds the asset path from the chosen font name with its spaces removed, e.g. "Baloo Chettan
     * 2" with bold true gives "fonts/BalooChettan2-Bold.ttf". For the name "Default" it returns
     * null, and callers such as getTitleSpan treat null as "keep the system font".
     * Typeface.createFromAsset throws when the file is not in the assets, so every selectable font
     * needs both a -Regular.ttf and a -Bold.ttf file.
     */
    public static Typeface getTypeface(boolean bold) {
        Typeface fnt = null;
        if (!getFontName().equals("Default")) {
            String path = "fonts/" + getFontName().replace(" ", "");
            if (bold) {
                path = path + "-Bold.ttf";
            } else {
                path = path + "-Regular.ttf";
            }
            fnt = Typeface.createFromAsset(MainActivity.appContext.getAssets(), path);
        }
        return fnt;
    }

    public static Typeface getDefaultTypeface() {
        return AppUtils.getTypeface(false);
    }

    public static String getAppTheme() {

        // The empty string default means "no theme chosen"; backupSettings saves whatever this
        // returns.
        return AppData.settings.getString("prefAppTheme", "");
    }

    public static String getCastTheme() {
        return AppData.settings.getString("prefChromeCastTheme", "");
    }

    public static String getCastBgColor() {
        // Colors are stored as ARGB ints; the default black is turned into "#000000" for the cast
        // receiver.
        int bgColor = AppData.settings.getInt("prefCastBgColor", Color.BLACK);
        return AppUtils.formatColorHex(bgColor);
    }

    /**
     * Masks off the alpha byte and prints the remaining 24 bits as six upper-case hex digits,
     * zero-padded: Color.WHITE (0xFFFFFFFF) gives "#FFFFFF", and 0x000000FF gives "#0000FF".
     */
    public static String formatColorHex(int value) {
        String hex = String.format("#%06X", (0xFFFFFF & value));
        return hex;
    }

    public static String getCastFgColor() {
        int fgColor = AppData.settings.getInt("prefCastFgColor", Color.WHITE);
        return AppUtils.formatColorHex(fgColor);
    }

    /**
     * The getters below pass the same defaults as backupSettings, so a preference the user never
     * changed is backed up with the value the app actually uses.
     */
    public static boolean isSearchEnabled() {
        return AppData.settings.getBoolean("prefSearch", true);
    }

    public static boolean isRomanised() {
        return AppData.settings.getBoolean("prefRomanised", false);
    }

    public static boolean isLowerThirdEnabled() {
        return AppData.settings.getBoolean("prefLowerThird", false);
    }

    public static String getLowerThirdType() {
        return AppData.settings.getString("prefLowerThirdType", "");
    }

    public static boolean isEnterSlideOnRotate() {
        return AppData.settings.getBoolean("prefEnterSlideOnRotate", true);
    }

    public static boolean isScreenLockEnabled() {
        return AppData.settings.getBoolean("prefScreenLock", true);
    }

    public static boolean isSortedEnabled() {
        return AppData.settings.getBoolean("prefSorted", true);
    }

    public static boolean isAnimationsEnabled() {
        return AppData.settings.getBoolean("prefAnimations", true);
    }

    public static boolean isAutoBackupEnabled() {
        return AppData.settings.getBoolean("prefAutoBackup", false);
    }

    public static boolean isGenresEnabled() {
        return AppData.settings.getBoolean("prefGenres", true);
    }

    public static boolean isVideosEnabled() {
        return AppData.settings.getBoolean("prefVideos", true);
    }

    public static boolean isRecentSongsEnabled() {
        return AppData.settings.getBoolean("prefRecentSongs", true);
    }

    /**
     * "Default" is the sentinel that getTypeface checks to return no custom font.
     */
    public static String getFontName() {
        return AppData.settings.getString("prefFont", "Default");
    }

    /**
     * Font sizes are plain ints in preference units; 18 is the list text size and 35 the
     * presentation size when unset.
     */
    public static int getFontSize() {
        return AppData.settings.getInt("prefFontSize", 18);
    }

    public static int getPresentationFontSize() {
        return AppData.settings.getInt("prefPresentationFontSize", 35);
    }

    public static String getBackupDirectory() {
        // The backup folder sits at the external storage root and ends with a slash;
        // backupSettings and restoreBackup both build their file path from it, so the two always
        // agree.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/ChristianSelrovex/";
    }

    public static String getBackupFileName() {
        // The file name is the package name plus ".csb", so apps with different package names
        // write separate backups into the same folder.
        return MainActivity.appContext.getPackageName() + ".csb";
    }

    /**
     * Returns the Wi-Fi IPv4 address as dotted text, a site-local address when Wi-Fi has none, or
     * an error text when an exception occurs, so callers cannot assume the result parses as an
     * address.
     */
    public static String getDeviceIpAddress() {
        String ipAddress = "";

        try {
            WifiManager wifiMgr = (WifiManager) MainActivity.appContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            // WifiInfo.getIpAddress packs the address with the first octet in the lowest byte, so
            // the shifts read it from the bottom up: 0x0101A8C0 becomes 192.168.1.1.
            int temp = wifiInfo.getIpAddress();

            ipAddress = String.format("%d.%d.%d.%d",
                    (temp & 0xff), (temp >> 8 & 0xff),
                    (temp >> 16 & 0xff), (temp >> 24 & 0xff));
            if (ipAddress.equals("0.0.0.0")) {
                ipAddress = AppUtils.getSiteLocalAddresses();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            // The error text is appended to whatever was already formatted, so the caller receives
            // a readable message instead of an address.
            ipAddress += "Something went wrong! " + ex.toString();
        }

        return ipAddress;
    }

    /**
     * Walks every address of every interface and keeps the last site-local one seen (10.x.x.x,
     * 172.16–31.x.x or 192.168.x.x), so with several matches the order of enumeration decides
     * which is returned; with none it returns the empty string.
     */
    public static String getSiteLocalAddresses() {
        String ipaddress = "";
        try {
            Enumeration<NetworkInterface> enumeration = NetworkInterface
                    .getNetworkInterfaces();
            while (enumeration.hasMoreElements()) {
                NetworkInterface networkInterface = enumeration.nextElement();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    if (inetAddress.isSiteLocalAddress())
                        ipaddress = inetAddress.getHostAddress();
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
            ipaddress += "Something went wrong! " + ex.toString();
        }

        return ipaddress;
    }

    /**
     * Gathers feature flags, profile fields, display and cast settings, recent songs and song
     * lists into one JSON object and writes it to the backup file. The key names equal the
     * preference keys, and restoreBackup reads each one back with a typed getter that fails on a
     * missing key, so a key added here must also be added there and the reverse.
     */
    public static void backupSettings(Activity activityContext, boolean showMessage) {
        JSONObject settingsObj = new JSONObject();
        try {
            settingsObj.put("prefRomanised", AppUtils.isRomanised());
            settingsObj.put("prefEnterSlideOnRotate", AppUtils.isEnterSlideOnRotate());
            settingsObj.put("prefScreenLock", AppUtils.isScreenLockEnabled());
            settingsObj.put("prefAutoPlay", AppData.settings.getBoolean("prefAutoPlay", false));
            settingsObj.put("prefSorted", AppUtils.isSortedEnabled());
            settingsObj.put("prefAnimations", AppUtils.isAnimationsEnabled());

            // Profile and church fields are read from AppData.userPrefs, unlike the flags above,
            // which come from AppData.settings.
            settingsObj.put("username", AppData.userPrefs.getString("username", ""));
            settingsObj.put("email", AppData.userPrefs.getString("email", ""));
            settingsObj.put("mobile", AppData.userPrefs.getString("mobile", ""));
            settingsObj.put("phone", AppData.userPrefs.getString("phone", ""));
            settingsObj.put("address", AppData.userPrefs.getString("address", ""));
            settingsObj.put("zip", AppData.userPrefs.getString("zip", ""));
            settingsObj.put("country", AppData.userPrefs.getString("country", ""));

            settingsObj.put("pastor", AppData.userPrefs.getString("pastor", ""));
            settingsObj.put("churchname", AppData.userPrefs.getString("churchname", ""));
            settingsObj.put("churchaddress", AppData.userPrefs.getString("churchaddress", ""));
            settingsObj.put("churchlocation", AppData.userPrefs.getString("churchlocation", ""));
            settingsObj.put("churchzip", AppData.userPrefs.getString("churchzip", ""));
            settingsObj.put("churchemail", AppData.userPrefs.getString("churchemail", ""));
            settingsObj.put("website", AppData.userPrefs.getString("website", ""));

            settingsObj.put("prefAppTheme", AppUtils.getAppTheme());
            settingsObj.put("prefFont", AppUtils.getFontName());
            settingsObj.put("prefFontSize", AppUtils.getFontSize());
            settingsObj.put("prefPresentationFontSize", AppUtils.getPresentationFontSize());
            settingsObj.put("prefAutoBackup", AppUtils.isAutoBackupEnabled());

            settingsObj.put("prefSearch", AppUtils.isSearchEnabled());
            settingsObj.put("prefAlbums", AppData.settings.getBoolean("prefAlbums", true));
            settingsObj.put("prefArtists", AppData.settings.getBoolean("prefArtists", true));
            settingsObj.put("prefGenres", AppUtils.isGenresEnabled());
            settingsObj.put("prefVideos", AppUtils.isVideosEnabled());
            settingsObj.put("prefKaraoke", AppData.settings.getBoolean("prefKaraoke", true));
            settingsObj.put("prefRecentSongs", AppUtils.isRecentSongsEnabled());
            settingsObj.put("prefRecentSongsLimit", AppData.settings.getInt("prefRecentSongsLimit", 20));

            settingsObj.put("prefSLFavorite", AppData.settings.getBoolean("prefSLFavorite", true));
            settingsObj.put("prefSLDownload", AppData.settings.getBoolean("prefSLDownload", true));
            settingsObj.put("prefSLSlideshow", AppData.settings.getBoolean("prefSLSlideshow", true));
            settingsObj.put("prefSLShare", AppData.settings.getBoolean("prefSLShare", false));
            settingsObj.put("prefSLYoutube", AppData.settings.getBoolean("prefSLYoutube", false));
            settingsObj.put("prefSPTitle", AppData.settings.getBoolean("prefSPTitle", true));
            settingsObj.put("prefSPToolbar", AppData.settings.getBoolean("prefSPToolbar", true));
            settingsObj.put("prefSPAdditionalInfo", AppData.settings.getBoolean("prefSPAdditionalInfo", true));
            settingsObj.put("prefSSInfo", AppData.settings.getBoolean("prefSSInfo", true));
            settingsObj.put("prefSSList", AppData.settings.getBoolean("prefSSList", true));

            settingsObj.put("prefChromeCastTheme", AppUtils.getCastTheme());
            settingsObj.put("prefCastBgColor", AppData.settings.getInt("prefCastBgColor", Color.BLACK));
            settingsObj.put("prefCastFgColor", AppData.settings.getInt("prefCastFgColor", Color.WHITE));
            settingsObj.put("prefChromeCastFont", AppData.settings.getString("prefChromeCastFont", "Default"));
            settingsObj.put("prefChromeCastFontSize", AppData.settings.getInt("prefChromeCastFontSize", 35));
            settingsObj.put("prefLowerThird", AppUtils.isLowerThirdEnabled());

            // Recent songs are a comma-joined id string kept under a resource-defined key, stored
            // here as a plain string value.
            settingsObj.put("recentSongs", AppData.userPrefs.getString(MainActivity.appContext.getString(R.string.recent_songs), ""));
            // The song lists are stored as a nested JSON array, not a string; restoreBackup gets
            // them back as JSON text through getString, which turns a non-string value into its
            // JSON form.
            settingsObj.put("songsGroup", AppData.songGroups);
        } catch (JSONException ex) {
            // A failed put only logs, and the object built so far is still written below, so a
            // backup can hold fewer keys than restoreBackup expects.
            ex.printStackTrace();
        }
        String dataStr = settingsObj.toString();

        String fileName = AppUtils.getBackupFileName();

        File backupDir = new File(AppUtils.getBackupDirectory());
        // The folder is created on first backup; mkdirs also creates the missing parents.
        if (!backupDir.exists()) {
            backupDir.mkdirs();
        }

        try {
            // FileWriter replaces any earlier backup with the same name instead of appending to
            // it.
            FileWriter writer = new FileWriter(new File(AppUtils.getBackupDirectory(), fileName));
            writer.write(dataStr);
            writer.close();

            // The dialog needs an activity context, which is why this method takes an Activity
            // rather than any Context.
            if (showMessage) {
                AppUtils.showMessage("App data is backed up on " + AppUtils.getBackupDirectory(), activityContext);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (showMessage) {
                AppUtils.showMessage("App data could not be backed up on " + AppUtils.getBackupDirectory() + ": " + e.getMessage(), activityContext);
            }
        }
    }

    /**
     * Reads the backup file, parses it as a JSON object and copies every known key into
     * AppData.settings. If the file is missing or empty, nothing is restored and a toast names the
     * folder. A malformed file or one missing any expected key gives the "corrupted" toast.
     */
    public static void restoreBackup(Context context, boolean showMessage) {

        String dirPath = AppUtils.getBackupDirectory();
        String fileName = AppUtils.getBackupFileName();

        StringBuilder text = new StringBuilder();

        try {
            BufferedReader br = new BufferedReader(new FileReader(new File(dirPath, fileName)));
            String line;

            // Lines are joined without separators; this works because JSONObject.toString writes
            // everything on one line and escapes newlines inside strings.
            while ((line = br.readLine()) != null) {
                text.append(line);
            }
            br.close();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        String dataStr = text.toString();

        // Whitespace-only content is handled like a missing file.
        if (!dataStr.trim().equals("")) {
            try {
                JSONObject settingsObj = new JSONObject(dataStr);
                // Changes in the editor take effect only at commit, which comes after every key
                // has been read, so a JSONException on any key leaves all preferences as they
                // were.
                SharedPreferences.Editor editor = AppData.settings.edit();

                // getBoolean and getInt throw JSONException when a key is absent or its value
                // cannot be coerced, which sends control to the "corrupted" toast.
                editor.putBoolean("prefRomanised", settingsObj.getBoolean("prefRomanised"));
                editor.putBoolean("prefEnterSlideOnRotate", settingsObj.getBoolean("prefEnterSlideOnRotate"));
                editor.putBoolean("prefScreenLock", settingsObj.getBoolean("prefScreenLock"));
                editor.putBoolean("prefAutoPlay", settingsObj.getBoolean("prefAutoPlay"));
                editor.putBoolean("prefSorted", settingsObj.getBoolean("prefSorted"));
                editor.putBoolean("prefAnimations", settingsObj.getBoolean("prefAnimations"));

                editor.putString("username", settingsObj.getString("username"));
                editor.putString("email", settingsObj.getString("email"));
                editor.putString("mobile", settingsObj.getString("mobile"));
                editor.putString("phone", settingsObj.getString("phone"));
                editor.putString("address", settingsObj.getString("address"));
                editor.putString("zip", settingsObj.getString("zip"));
                editor.putString("country", settingsObj.getString("country"));

                editor.putString("pastor", settingsObj.getString("pastor"));
                editor.putString("churchname", settingsObj.getString("churchname"));
                editor.putString("churchaddress", settingsObj.getString("churchaddress"));
                editor.putString("churchlocation", settingsObj.getString("churchlocation"));
                editor.putString("churchzip", settingsObj.getString("churchzip"));
                editor.putString("churchemail", settingsObj.getString("churchemail"));
                editor.putString("website", settingsObj.getString("website"));

                editor.putString("prefAppTheme", settingsObj.getString("prefAppTheme"));
                editor.putString("prefFont", settingsObj.getString("prefFont"));
                editor.putInt("prefFontSize", settingsObj.getInt("prefFontSize"));
                editor.putInt("prefPresentationFontSize", settingsObj.getInt("prefPresentationFontSize"));
                editor.putBoolean("prefAutoBackup", settingsObj.getBoolean("prefAutoBackup"));

                editor.putBoolean("prefSearch", settingsObj.getBoolean("prefSearch"));
                editor.putBoolean("prefAlbums", settingsObj.getBoolean("prefAlbums"));
                editor.putBoolean("prefArtists", settingsObj.getBoolean("prefArtists"));
                editor.putBoolean("prefGenres", settingsObj.getBoolean("prefGenres"));
                editor.putBoolean("prefVideos", settingsObj.getBoolean("prefVideos"));
                editor.putBoolean("prefKaraoke", settingsObj.getBoolean("prefKaraoke"));
                editor.putBoolean("prefRecentSongs", settingsObj.getBoolean("prefRecentSongs"));
                editor.putInt("prefRecentSongsLimit", settingsObj.getInt("prefRecentSongsLimit"));

                editor.putBoolean("prefSLFavorite", settingsObj.getBoolean("prefSLFavorite"));
                editor.putBoolean("prefSLDownload", settingsObj.getBoolean("prefSLDownload"));
                editor.putBoolean("prefSLSlideshow", settingsObj.getBoolean("prefSLSlideshow"));
                editor.putBoolean("prefSLShare", settingsObj.getBoolean("prefSLShare"));
                editor.putBoolean("prefSLYoutube", settingsObj.getBoolean("prefSLYoutube"));
                editor.putBoolean("prefSPTitle", settingsObj.getBoolean("prefSPTitle"));
                editor.putBoolean("prefSPToolbar", settingsObj.getBoolean("prefSPToolbar"));
                editor.putBoolean("prefSPAdditionalInfo", settingsObj.getBoolean("prefSPAdditionalInfo"));
                editor.putBoolean("prefSSInfo", settingsObj.getBoolean("prefSSInfo"));
                editor.putBoolean("prefSSList", settingsObj.getBoolean("prefSSList"));

                editor.putString("prefChromeCastTheme", settingsObj.getString("prefChromeCastTheme"));
                editor.putInt("prefCastBgColor", settingsObj.getInt("prefCastBgColor"));
                editor.putInt("prefCastFgColor", settingsObj.getInt("prefCastFgColor"));
                editor.putString("prefChromeCastFont", settingsObj.getString("prefChromeCastFont"));
                editor.putInt("prefChromeCastFontSize", settingsObj.getInt("prefChromeCastFontSize"));
                editor.putBoolean("prefLowerThird", settingsObj.getBoolean("prefLowerThird"));

                // Resource strings supply the keys for recent songs and song lists, the same keys
                // that addRecentSong, trimRecentSongs and loadSongGroups use.
                editor.putString(context.getString(R.string.recent_songs), settingsObj.getString("recentSongs"));

                editor.putString(context.getString(R.string.pref_groups), settingsObj.getString("songsGroup"));

                // Commit the edits!
                editor.commit();

                if (showMessage) {
                    AppUtils.showMessage("App restored successfully !", context);
                }
            } catch (JSONException ex) {
                // The same message covers both unparseable text and a backup without one of the
                // keys read above.
                Toast.makeText(context, "Backup file got corrupted !", Toast.LENGTH_LONG).show();
                ex.printStackTrace();
            }
        } else {
            Toast.makeText(context, "Backup file not found on the location: " + AppUtils.getBackupDirectory(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Twelve semitone names in ascending order starting at C, written with sharps only; the index
     * of a name is its semitone offset from C.
     */
    public static String[] noteNames = new String[]{"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};
    /**
     * Deferred request read by loadSongGroups: "addSong::<id>" and "addFav::<id>" open the song
     * list picker for that song id, "genSongsGroupUI" refreshes the song group screen. The empty
     * string means nothing is pending.
     */
    public static String pendingAction = "";
    /**
     * Refreshes the options menu of the activity field when a cast session has started, is ending
     * or has ended, so menu items that depend on the cast state are rebuilt; the other callbacks
     * do nothing.
     */
    public static SessionManagerListener<Session> castSessionListener = new SessionManagerListener<Session>() {
        @Override
        public void onSessionStarted(Session session, String value) {
            activity.invalidateOptionsMenu();
        }

        @Override
        public void onSessionStartFailed(Session session, int value) {
        }

        @Override
        public void onSessionResuming(Session session, String value) {
        }

        @Override
        public void onSessionResumeFailed(Session session, int value) {
        }

        @Override
        public void onSessionEnded(Session session, int value) {
            activity.invalidateOptionsMenu();
        }

        @Override
        public void onSessionResumed(Session session, boolean value) {
        }

        @Override
        public void onSessionSuspended(Session session, int value) {
        }

        @Override
        public void onSessionEnding(Session session) {
            activity.invalidateOptionsMenu();
        }

        @Override
        public void onSessionStarting(Session session) {

        }
    };
    /**
     * Absolute path of the database file; copyAssetsIfNeeded passes it to new File, which throws
     * NullPointerException while it is still null.
     */
    public static String databasePath;

    /**
     * Appends a new list {"name": title, "songs": []} at index length(), which is the end of the
     * array, and saves the whole array at once. Names are not checked, so two lists can share a
     * title, and a JSONException is ignored.
     */
    public static void addSongGroup(String itemTitle) {
        JSONObject group = new JSONObject();
        try {
            group.put("name", itemTitle);
            group.put("songs", new JSONArray());
            AppData.songGroups.put(AppData.songGroups.length(), group);
            AppUtils.saveSongGroups();
        } catch (JSONException ex) {
        }
    }

    /**
     * Shows a dialog listing song list names in array order; tapping one appends songId to that
     * list's "songs" array and saves. The tapped position is also the index into
     * AppData.songGroups because arr is filled in the same order. No check is made for an id
     * already in the list, so the same song can be added twice.
     */
    public static void showSongListPicker(final Context ctx, final int songId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle("Choose your song list");
        builder.setCancelable(true);

        // With no song lists the dialog opens with no items to choose; a group whose name cannot
        // be read leaves a null entry at its position.
        String[] arr = new String[AppData.songGroups.length()];
        for (int i = 0; i < AppData.songGroups.length(); i++) {
            try {
                arr[i] = AppData.songGroups.getJSONObject(i).getString("name");
            } catch (JSONException ex) {
            }
        }
        final String[] listItems = arr;

        builder.setItems(listItems, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    JSONArray songs = AppData.songGroups.getJSONObject(which).getJSONArray("songs");
                    songs.put(songs.length(), songId);
                    AppUtils.saveSongGroups();
                    Toast.makeText(ctx, "Song added to \"" + listItems[which] + "\"", Toast.LENGTH_SHORT).show();
                } catch (JSONException ex) {
                }
            }
        });
        AlertDialog alert = builder.create();

        alert.show();
    }

    /**
     * Loads the song lists from userPrefs into AppData.songGroups, then handles any pendingAction.
     * The default text is "[]", and unparseable text also leaves an empty array, replacing
     * whatever was loaded before.
     */
    public static void loadSongGroups() {
      JSONArray songGroups = new JSONArray();
      try {
        songGroups = new JSONArray(AppData.userPrefs.getString(MainActivity.appContext.getString(R.string.pref_groups), songGroups.toString()));
      } catch (JSONException ex) {}
      AppData.songGroups = songGroups;

      try {
        // Reads name and songs from each group in turn; a group missing either field throws, and
        // the early return then skips the pending action as well.
        ArrayList categories = new ArrayList<>();
        for (int idx = 0; idx < AppData.songGroups.length(); idx++) {
          JSONObject row = AppData.songGroups.getJSONObject(idx);
          categories.add(new Category(idx, idx + 1, row.getString("name"), row.getString("name"), row.getJSONArray("songs").length(), 3));
        }

      } catch (JSONException ex) {
        return;
      }

      try {
        // Prefix tests match values that carry a song id, such as "addSong::42"; "genSongsGroupUI"
        // has no suffix and is compared whole.
        if (AppUtils.pendingAction.startsWith("addSong")) {
          addPendingSong();
        } else if (AppUtils.pendingAction.startsWith("addFav")) {
          addPendingFavorite();
        } else if (AppUtils.pendingAction.equals("genSongsGroupUI")) {
          SongGroupActivity.refresh();
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    /**
     * Hides the song screen's loading view, then opens the picker for the id after "::", e.g.
     * "addFav::42" gives 42. The view is reached through a static field, so a missing screen only
     * logs. A malformed id throws NumberFormatException before pendingAction is cleared, so the
     * same request stays pending.
     */
    public static void addPendingFavorite() {
        try {
            SongActivity.loadingView.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        AppUtils.showSongListPicker(SongActivity.appContext, Integer.parseInt(AppUtils.pendingAction.split("::")[1]));
        // Cleared after the dialog is shown so that the next loadSongGroups does not open the
        // picker again.
        AppUtils.pendingAction = "";
    }
    
    /**
     * Same flow as addPendingFavorite, but for a request from a song list: it hides that screen's
     * loading view and uses the adapter's context for the dialog.
     */
    public static void addPendingSong() {
        try {
            BasicSongListActivity.loadingView.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        AppUtils.showSongListPicker(SongListAdapter.context, Integer.parseInt(AppUtils.pendingAction.split("::")[1]));
        AppUtils.pendingAction = "";
    }

    /**
     * Returns the list names in order; each value is turned into text by string concatenation, and
     * reading stops at the first broken group, returning the names collected before it.
     */
    public static ArrayList<String> getSongGroupNames() {
        ArrayList<String> items = new ArrayList<>();
        try {
            for (int idx = 0; idx < AppData.songGroups.length(); idx++) {
                items.add("" + AppData.songGroups.getJSONObject(idx).get("name"));
            }
        } catch (JSONException ex) {
        }
        return items;
    }

    /**
     * Serialises the whole array under the resource-defined key; commit writes to disk at once, so
     * the lists survive the app being killed right after a change.
     */
    public static void saveSongGroups() {
        SharedPreferences.Editor editor = AppData.userPrefs.edit();
        editor.putString(MainActivity.appContext.getString(R.string.pref_groups), AppData.songGroups.toString());
        editor.commit();
    }

    /**
     * Shows a modal dialog titled with the app name that the back key cannot dismiss; only "Okay"
     * closes it, which the AlertDialog button does on its own, so the listener is empty.
     */
    public static void showMessage(String message, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.app_name);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        AlertDialog alert = builder.create();

        alert.show();
    }

    /**
     * Copies one asset byte by byte, 1 KB at a time, to the same relative path under
     * /data/data/<package>/. The parent folder must already exist; copyAssetsRecursively creates
     * each folder before copying its children. Any failure is only logged.
     */
    public static void copyAssetFile(String assetPath) {
        AssetManager assetManager = MainActivity.appContext.getAssets();
        try {
            InputStream in = assetManager.open(assetPath);
            String newFileName = "/data/data/" + MainActivity.appContext.getPackageName() + "/" + assetPath;
            OutputStream out = new FileOutputStream(newFileName);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
    }

    /**
     * Copies the bundled "app" asset tree when the database file is missing or the stored version
     * differs from appVersion; for example a stored 1 and an appVersion of 5 force the copy and
     * store 5. When neither holds, nothing is copied.
     */
    public static void copyAssetsIfNeeded() throws IOException {
        boolean isFileExists = (new File(databasePath)).exists();
        int appVersionCode = 1;

        int currentVersionCode = AppData.settings.getInt("prefAppVersion", 1);
        if (AppUtils.appVersion != currentVersionCode) {
            isFileExists = false;
            appVersionCode = AppUtils.appVersion;
            SharedPreferences.Editor editor = AppData.userPrefs.edit();
            editor.putInt("prefAppVersion", appVersionCode);
            editor.commit();
        }

        if (!isFileExists) {
            AppUtils.copyAssetsRecursively("app");
        }
    }

    /**
     * AssetManager.list returns an empty array for a file, so an empty result is taken as a file
     * to copy. Otherwise the matching folder is created with mkdir, which makes one level only;
     * the parent already exists because the recursion handles a folder before its contents. For
     * "app" it creates .../app and then recurses into "app/<child>" for each entry.
     */
    public static void copyAssetsRecursively(String path) {
        AssetManager assetManager = MainActivity.appContext.getAssets();
        String assets[] = null;
        try {
            assets = assetManager.list(path);
            if (assets.length == 0) {
                AppUtils.copyAssetFile(path);
            } else {
                String fullPath = "/data/data/" + MainActivity.appContext.getPackageName() + "/" + path;
                File dir = new File(fullPath);
                if (!dir.exists())
                    dir.mkdir();
                for (int i = 0; i < assets.length; ++i) {
                    copyAssetsRecursively(path + "/" + assets[i]);
                }
            }
        } catch (IOException ex) {
            Log.e("tag", "I/O Exception", ex);
        }
    }

    /**
     * Linear scan returning the first index whose entry equals needle, or -1 when none does; a
     * null needle gives -1, while a null entry in haystack throws NullPointerException.
     */
    public static int indexOfString(String[] haystack, String needle) {
        int index = -1;
        for (int i = 0; i < haystack.length; i++) {
            if (haystack[i].equals(needle)) {
                index = i;
                break;
            }
        }
        return index;
    }

    public static void sendCastSongId(String id, Context context) {
        // Nothing is sent unless a cast session exists and is connected, so this is a no-op when
        // casting is off.
        CastSession castSession = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
        if (castSession != null && castSession.isConnected()) {
            castSession.sendMessage(id, "{ \"songId\": \"\"}");
        }
    }
    public static void castVideo(String videoId, Context context) {
        // The message namespace comes from a string resource, and the payload is the JSON text
        // {"video": "<videoId>"}.
        CastSession castSession = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
        if (castSession != null && castSession.isConnected()) {
            castSession.sendMessage(MainActivity.appContext.getString(R.string.cast_video), "{ \"video\": \"" + videoId + "\"}");
        }
    }

    /**
     * Builds the receiver settings object as text. With default preferences it yields {"theme":
     * "", "bg": "#000000", "fg": "#FFFFFF", "font": "Default", "fontSize": 35,
     * "isLowerThird":false, "fontBold": false}, with numbers and booleans left unquoted.
     */
    public static String buildCastSettings() {
        return "{ \"theme\": \"" + AppUtils.getCastTheme() + "\", \"bg\": \"" + AppUtils.getCastBgColor() + "\", \"fg\": \"" + AppUtils.getCastFgColor() +
                "\", \"font\": \"" + AppData.settings.getString("prefChromeCastFont", "Default") + "\", \"fontSize\": " + AppData.settings.getInt("prefChromeCastFontSize", 35) + ", \"isLowerThird\":" + AppUtils.isLowerThirdEnabled() + ", \"fontBold\": " + AppData.settings.getBoolean("prefChromeCastFontBold", false) + " }";
    }

    /**
     * Stores the JSON for the current slide in SongRepository.currentStanzaJson; sending it is
     * left to other code. The stanza is form-encoded as UTF-8, so "Hi there\nyes" becomes
     * "Hi+there%0Ayes", and quotes or line breaks cannot end the JSON string early. After encoding
     * no raw newline remains, so the <br> replacement only takes effect when encoding failed. The
     * info text is inserted as given.
     */
    public static void setCastStanza(String stanza, String info) {
        try {
            // On an encoding failure the stanza keeps its raw text and the method goes on.
            stanza = URLEncoder.encode(stanza, StandardCharsets.UTF_8.toString());
        } catch (Exception ex) {

        }

        SongRepository.currentStanzaJson = "{ \"stanza\": \"" + stanza.replaceAll("\n", "<br>") + "\", \"info\": \"" + info + "\", \"settings\": " + AppUtils.buildCastSettings() + "}";
    }

    public static void castSlide(int index) {
        // Key "1" holds the stanza list that loadSongDetails stores, so a song must be loaded
        // first; splitStanzas returns at least one element, so the modulo below never divides by
        // zero.
        ArrayList<String> stanzas = (ArrayList<String>) SongRepository.cache.get("1");
        // index runs below 0 on "previous" from the first stanza: wrap it to the last
        int realIndex = ((index % stanzas.size()) + stanzas.size()) % stanzas.size();

        // With 4 stanzas, index -1 becomes ((-1 % 4) + 4) % 4 = 3 and index 4 becomes 0; the label
        // is 1-based, so realIndex 3 gives "Slide 4/4". The same raw stanza then goes to the
        // meeting screen.
        AppUtils.setCastStanza("" + stanzas.get(realIndex), "Slide " + (realIndex + 1) + "/" + stanzas.size());
        MeetingActivity.sendPayload("" + stanzas.get(realIndex));
    }

    /**
     * Interleaves two texts line by line, taking b's line before a's, and ends every output line
     * with "\n", the last one included. For a = "x\ny" and b = "1": i = 0 gives "1\nx\n", and i =
     * 1 finds no b line and adds "y\n", giving "1\nx\ny\n". An empty input splits to one empty
     * line and so adds a bare "\n".
     */
    public static String mergeLines(String a, String b) {
        String[] aRows = a.split("\n");
        String[] bRows = b.split("\n");
        String result = "";
        for (int i = 0; i < bRows.length || i < aRows.length; i++) {
            if (i < bRows.length) {
                result += bRows[i] + "\n";
            }
            if (i < aRows.length) {
                result += aRows[i] + "\n";
            }
        }
        return result;
    }

    /**
     * On tab 4 the link points to the video page keyed by the song's YouTube id; on any other tab
     * it points to the karaoke page keyed by its audio id.
     */
    public static void shareSong(SongItem song, Context ctx) {
        String songPath;
        if (MainActivity.selectedTabIndex == 4) {
            songPath = "video-songs.php?id=" + song.youtubeId;
        } else {
            songPath = "karaoke-songs.php?id=" + song.audioId;
        }
        String url = MainActivity.appContext.getString(R.string.site_url) + songPath + "&title=" + Uri.encode(song.getDisplayTitle()) + "&" + MainActivity.appContext.getString(R.string.lang_param);
        // Uri.encode already encodes the title, so this replacement only touches whitespace that
        // comes from the site_url or lang_param resources.
        url = url.replaceAll("\\s", "%20");

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        intent.putExtra(Intent.EXTRA_SUBJECT, "Song '" + song.getDisplayTitle() + "' shared from Malayalam Christian Songs");
        intent.putExtra(Intent.EXTRA_TEXT, "Sing the song '" + song.getDisplayTitle() + "' with me: " + url);
        ctx.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Category type 0 maps to albums, 1 to artists and 2 to genres; any other type leaves the page
     * name empty, giving site_url followed directly by "?id=". The title is appended without
     * encoding, and only its whitespace becomes %20, e.g. "Good News" gives "&title=Good%20News".
     */
    public static void shareSongGroup(Category category, Context ctx) {
        String categorySuffix = "";
        int categoryType = category.type;

        if (categoryType == 1) {
            categorySuffix = "artists.php";
        } else if (categoryType == 0) {
            categorySuffix = "albums.php";
        } else if (categoryType == 2) {
            categorySuffix = "genres.php";
        }
        String url = MainActivity.appContext.getString(R.string.site_url) + categorySuffix + "?id=" + category.id + "&" + MainActivity.appContext.getString(R.string.lang_param) + "&title=" + category.getTitle();
        url = url.replaceAll("\\s", "%20");

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        intent.putExtra(Intent.EXTRA_SUBJECT, category.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, "Checkout '" + category.getTitle() + "' on Malayalam Christian Songs\n\n" + url);
        ctx.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Uses the same type mapping as shareSongGroup and places SongRepository.lastQuery between the
     * CDN base and the folder; for example type 1 and id 7 give base + lastQuery +
     * "/artists/malayalam/7.jpg?v=1". An unknown type returns "".
     */
    public static String getCdnImageUrl(int type, int id) {
        if (type == 2) {
            return MainActivity.appContext.getString(R.string.cdn_base_url) + SongRepository.lastQuery + "/genres/malayalam/" + id + ".jpg?v=1";
        } else if (type == 0) {
            return MainActivity.appContext.getString(R.string.cdn_base_url) + SongRepository.lastQuery + "/albums/malayalam/" + id + ".jpg?v=1";
        } else if (type == 1) {
            return MainActivity.appContext.getString(R.string.cdn_base_url) + SongRepository.lastQuery + "/artists/malayalam/" + id + ".jpg?v=1";
        }
        return "";
    }

    /**
     * Searches SongRepository.searchResults. A query that trims to a whole int is a 1-based
     * position, so "3" or " 3 " returns only the item at index 2, and "0", "-2" or a number past
     * the end return nothing. Any other query is a case-insensitive substring test on the display
     * title, and an empty query matches every song. A number too large for int fails to parse and
     * is searched as text.
     */
    public static ArrayList<SongItem> searchSongs(String query) {
        ArrayList<SongItem> results = new ArrayList<SongItem>();
        String filter = query.toLowerCase();
        ArrayList<SongItem> list = SongRepository.searchResults;
        boolean isInteger = true;

        try {
            // Parsed only to test the format; the value is parsed again below.
            int song = Integer.parseInt(filter.trim());
        } catch (NumberFormatException ex) {
            isInteger = false;
        }

        if (isInteger) {
            int songNumber = Integer.parseInt(filter.trim());
            if (songNumber >= 1 && songNumber <= list.size()) {
                results.add(list.get(songNumber - 1));
            }
        } else {
            for (int idx = 0; idx < list.size(); idx++) {
                if (list.get(idx).getDisplayTitle().toLowerCase().contains(filter)) {
                    results.add(list.get(idx));
                }
            }
        }

        return results;
    }

    /**
     * Replaces the cache with a new map holding the title under "0", the stanza list under "1",
     * the song's category under "2" and its filter category under "3"; castSlide reads "1", so
     * this must run when a song is opened.
     */
    public static void loadSongDetails(Song song) {
        SongRepository.cache = new HashMap<String, Object>();
        SongRepository.cache.put("0", song.title);
        SongRepository.cache.put("1", splitStanzas(song.content));
        SongRepository.cache.put("2", SongRepository.findById(SongRepository.categories, song.categoryId));
        SongRepository.cache.put("3", SongRepository.findById(SongRepository.filteredCategories, song.filterId));
    }

    /** The toolbar and list titles are shown in Roman letters when the songs are romanised. */
    public static boolean useEnglishTitle() {
        return AppUtils.isRomanised();
    }

    /** A span that sets the chosen font on the toolbar title, or null for the default font. */
    public static MetricAffectingSpan getTitleSpan() {
        final Typeface typeface = AppUtils.getDefaultTypeface();
        if (typeface == null) {
            return null;
        }
        // The typeface is set both when text is measured and when it is drawn, so the title's
        // layout width matches the glyphs that are drawn.
        return new MetricAffectingSpan() {
            @Override
            public void updateMeasureState(TextPaint paint) {
                paint.setTypeface(typeface);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setTypeface(typeface);
            }
        };
    }

    /** Song lists are reordered by dragging only when they are not sorted by title. */
    public static boolean isDragDisabled() {
        return AppUtils.isSortedEnabled();
    }

    /**
     * Exact, case-sensitive match of the chosen font against three names; "Default" and every
     * other name give false.
     */
    public static boolean isMalayalamFont() {
        String[] filters = {"Manjari", "Baloo Chettan 2", "Gayathri"};
        return (Arrays.asList(filters).contains(AppUtils.getFontName()));
    }

    /**
     * romanVowels and malayalamVowels are parallel arrays: every roman vowel starting with the
     * lowercased query adds the Malayalam vowel at the same index. With two matches M1 and M2 the
     * result is "title LIKE 'M1%' OR title LIKE 'M2%' ", trailing space included. No match gives
     * "", and an empty query matches every vowel, since every string starts with "".
     */
    public static String buildTitleFilter(String query) {
        String filter = query.toLowerCase();
        ArrayList<String> matchedVowels = new ArrayList<String>();

        for (int idx = 0; idx < SongRepository.romanVowels.length; idx++) {
            if (SongRepository.romanVowels[idx].startsWith(filter)) {
                matchedVowels.add(SongRepository.malayalamVowels[idx]);
            }
        }
        String queryStr = "";
        for (int idx2 = 0; idx2 < matchedVowels.size(); idx2++) {
            queryStr += "title LIKE '" + matchedVowels.get(idx2) + "%' ";
            if (idx2 < matchedVowels.size() - 1) {
                queryStr += "OR ";
            }
        }
        return queryStr;
    }

    /**
     * Splits on \n or \r\n, and each empty line closes the current stanza, so "a\nb\n\nc" gives
     * ["a\nb", "c"] and "a\n\n\nb" gives ["a", "", "b"]. split drops trailing empty strings, so
     * blank lines at the end add no stanza. The final add means even "" yields [""], and a line of
     * spaces only is kept as text.
     */
    public static ArrayList<String> splitStanzas(String lyrics) {
        String[] lines = lyrics.split("\\r?\\n");
        StringBuilder buffer = new StringBuilder();
        ArrayList<String> stanzas = new ArrayList<>();
        for (int idx = 0; idx < lines.length; idx++) {
            if (lines[idx].equals("")) {
                stanzas.add(buffer.toString());
                buffer = new StringBuilder();
            } else {
                if (!buffer.toString().equals("")) {
                    buffer.append("\n");
                }
                buffer.append(lines[idx]);
            }
        }
        stanzas.add(buffer.toString());
        return stanzas;
    }

    /**
     * Puts the songs in a SongListAdapter and, when animations are on, wraps it in one of five
     * appearance animations picked at random, so the effect can change each time the list is
     * filled.
     */
    public static void setupSongList(Context context, ListView songListView, ArrayList<SongItem> listItems, Boolean isDraggable) {
        SongListAdapter songListAdapter = new SongListAdapter(context, listItems, isDraggable);

        if (AppUtils.isAnimationsEnabled()) {
            Random randomGenerator = new Random();
            // nextInt(5) returns 0 to 4; 0 has no case of its own and falls to the default
            // fade-in.
            int animationType = randomGenerator.nextInt(5);

            switch (animationType) {
                case 1:
                    // Each animation adapter gets the list view before it becomes the list's
                    // adapter.
                    com.nhaarman.listviewanimations.appearance.simple.ScaleInAnimationAdapter adapter1 = new com.nhaarman.listviewanimations.appearance.simple.ScaleInAnimationAdapter(songListAdapter);
                    adapter1.setAbsListView(songListView);
                    songListView.setAdapter(adapter1);
                    break;

                case 2:
                    com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter adapter2 = new com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter(songListAdapter);
                    adapter2.setAbsListView(songListView);
                    songListView.setAdapter(adapter2);
                    break;
                case 3:
                    com.nhaarman.listviewanimations.appearance.simple.SwingLeftInAnimationAdapter adapter3 = new com.nhaarman.listviewanimations.appearance.simple.SwingLeftInAnimationAdapter(songListAdapter);
                    adapter3.setAbsListView(songListView);
                    songListView.setAdapter(adapter3);
                    break;
                case 4:
                    com.nhaarman.listviewanimations.appearance.simple.SwingRightInAnimationAdapter adapter4 = new com.nhaarman.listviewanimations.appearance.simple.SwingRightInAnimationAdapter(songListAdapter);
                    adapter4.setAbsListView(songListView);
                    songListView.setAdapter(adapter4);
                    break;
                default:
                    com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter adapter0 = new com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter(songListAdapter);
                    adapter0.setAbsListView(songListView);
                    songListView.setAdapter(adapter0);
                    break;
            }
        } else {
            songListView.setAdapter(songListAdapter);
        }

        // The cast requires songListView to be a DynamicListView whenever isDraggable is true;
        // otherwise it throws ClassCastException.
        if (isDraggable) {
            DynamicListView dynListView = ((DynamicListView) songListView);
            dynListView.enableDragAndDrop();
            // Touching the view with id R.id.icon starts a drag, and the long-click listener below
            // also starts one from anywhere on the row.
            dynListView.setDraggableManager(new com.nhaarman.listviewanimations.itemmanipulation.dragdrop.TouchViewDraggableManager(R.id.icon));

            final DynamicListView thisListView = dynListView;
            dynListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                    thisListView.startDragging(position);
                    return true;
                }
            });
        }
    }

    /**
     * Opens the search field expanded and focused, and rebuilds the song list on every text change
     * from searchSongs, without drag support. Each change creates a new adapter and so picks a new
     * random animation.
     */
    public static void setupSearchView(Menu menu, SearchManager searchManager, ComponentName componentName, final Context context, final DynamicListView listView) {
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setQueryHint("Search");
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Without an explicit list, the category fragment's list shows the results
                if (listView == null) {
                    AppUtils.setupSongList(context, CategorySongsFragment.listView, AppUtils.searchSongs(newText), Boolean.FALSE);
                } else {
                    AppUtils.setupSongList(context, listView, AppUtils.searchSongs(newText), Boolean.FALSE);
                }
                // Returning false leaves the default handling to the SearchView; a submit does
                // nothing beyond the filtering already done on each change.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
    }

    /**
     * Recent songs are stored as comma-joined ids, newest first. A new id goes to the front and
     * the list is saved and trimmed: "5,3" plus 7 gives "7,5,3". An id already present keeps its
     * place and nothing is written, so opening song 3 again leaves "7,5,3" as it is.
     */
    public static void addRecentSong(int songId) {
        String recentList = AppData.userPrefs.getString(MainActivity.appContext.getString(R.string.recent_songs), "");
        ArrayList<String> recentSongIds;

        // The empty string needs its own case because "".split(",") gives one empty element, not
        // an empty list.
        if (recentList.equals("")) {
            recentSongIds = new ArrayList<String>();
        } else {
            recentSongIds = new ArrayList<>(Arrays.asList(recentList.split(",")));
        }

        if (!recentSongIds.contains("".concat(String.valueOf(songId)))) {
            recentSongIds.add(0, "".concat(String.valueOf(songId)));

            String songIdsStr = "";
            for (int idx = 0; idx < recentSongIds.size(); idx++) {
                songIdsStr += recentSongIds.get(idx) + "";
                if (idx < recentSongIds.size() - 1) {
                    songIdsStr += ",";
                }
            }
            SharedPreferences.Editor editor = AppData.userPrefs.edit();
            editor.putString(MainActivity.appContext.getString(R.string.recent_songs), songIdsStr);
            editor.commit();
            AppUtils.trimRecentSongs();
        }
    }

    /**
     * Removes ids from the end, the oldest, until no more than prefRecentSongsLimit remain (20 by
     * default), and writes only when something was removed. With a limit of 2, "7,5,3" becomes
     * "7,5"; a limit of 0 or less leaves "".
     */
    public static void trimRecentSongs() {
        String recentList = AppData.userPrefs.getString(MainActivity.appContext.getString(R.string.recent_songs), "");
        ArrayList<String> recentSongIds;
        if (recentList.equals("")) {
            recentSongIds = new ArrayList<String>();
        } else {
            recentSongIds = new ArrayList<>(Arrays.asList(recentList.split(",")));
        }

        int songLimit = AppData.settings.getInt("prefRecentSongsLimit", 20);
        boolean isTrimmed = false;
        while (recentSongIds.size() > songLimit) {
            recentSongIds.remove(recentSongIds.size() - 1);
            isTrimmed = true;
        }

        if (isTrimmed) {
            String songIdsStr = "";
            for (int idx = 0; idx < recentSongIds.size(); idx++) {
                songIdsStr += recentSongIds.get(idx) + "";
                if (idx < recentSongIds.size() - 1) {
                    songIdsStr += ",";
                }
            }
            SharedPreferences.Editor editor = AppData.userPrefs.edit();
            editor.putString(MainActivity.appContext.getString(R.string.recent_songs), songIdsStr);
            editor.commit();
        }
    }

    /**
     * When SongRepository.isOffline is true the ad view is hidden and nothing else runs. Otherwise
     * the ad view is shown, the one-time setup below is attempted, and an ad is requested.
     */
    public static void initAdView(final AdView adView) {
        if (!SongRepository.isOffline) {

            adView.setVisibility(View.VISIBLE);

            Context context = MainActivity.appContext;
            String appId = context.getString(R.string.admob);
            // One-time initialisation of the mobile ads SDK
            ey1 settingManager = ey1.a();
            // The setup runs under a lock on ey1.f and only while settingManager.a is still null,
            // so concurrent or later calls skip it.
            synchronized (ey1.f) {
                if (settingManager.a == null) {
                    try {
                        // l7.b_4 is created on first use and reused afterwards.
                        if (l7.b_4 == null) {
                            l7.b_4 = new l7();
                        }
                        l7.b_4.b(context, appId);
                        tv1 clientFactory = bw1.i.b;
                        (settingManager.a = (ex1) new xv1(clientFactory, context).b(context, false)).H9(new v7());
                        settingManager.a.f1();
                        ex1 manager = settingManager.a;
                        gy1 initCallback = new gy1(settingManager, context);
                        manager.q7(appId, new c.e.b.a.f.b_2<>(initCallback));
                        // The configuration in settingManager.c is passed on only when at least
                        // one of its two fields differs from -1.
                        if (settingManager.c.a != -1 || settingManager.c.b != -1) {
                            c.e.b.a.a.j requestConfiguration = settingManager.c;
                            try {
                                settingManager.a.F5(new xy1(requestConfiguration));
                            } catch (RemoteException ex) {
                                v.U2("Unable to set request configuration parcel.", ex);
                            }
                        }
                        sz1.a(context);
                        iz1<Boolean> firstFlag = sz1.T2;
                        boolean firstFlagValue = bw1.i.f.a(firstFlag).booleanValue();
                        boolean versionMatches = true;
                        boolean skipVersionCheck = false;
                        // The version check runs when the first flag is true, or when both flags
                        // are false; only first false with second true skips it.
                        if (!firstFlagValue) {
                            iz1<Boolean> secondFlag = sz1.U2;
                            if (bw1.i.f.a(secondFlag).booleanValue()) {
                                skipVersionCheck = true;
                            }
                        }
                        if (!skipVersionCheck) {
                            try {
                                // If da() throws, versionMatches stays true and settingManager.d
                                // is not assigned; only a version text that does not end in "0"
                                // leads to the log message and the new iy1.
                                versionMatches = settingManager.a.da().endsWith("0");
                            } catch (RemoteException ex) {
                                v.u3("Unable to get version string.");
                            }
                            if (!versionMatches) {
                                v.u3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                                settingManager.d = new iy1(settingManager);
                            }
                        }
                    } catch (RemoteException ex) {
                        // A RemoteException anywhere in the setup is only logged, and
                        // settingManager.a may already be set by then, so the setup is not retried
                        // on a later call.
                        v.f3("MobileAdsSettingManager initialization failed", ex);
                    }
                }
            }

            // An ad is requested with a default request after the setup block, whether or not that
            // block ran or succeeded.
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adView.loadAd(new AdRequest(requestBuilder, null));
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Uploads the local profile of the signed-in user to the database; with no user it does
     * nothing and leaves AppData.needsSync unchanged.
     */
    public static void syncUserProfile() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            // Profile fields of the signed-in user
            HashMap<String, Object> userValues = new HashMap<String, Object>();
            // Local keys are renamed for the database, e.g. "username" becomes "name",
            // "churchname" becomes "church" and "churchlocation" becomes "church_gmaps_url".
            userValues.put("name", AppData.userPrefs.getString("username", ""));
            userValues.put("email", AppData.userPrefs.getString("email", ""));
            userValues.put("mobile", AppData.userPrefs.getString("mobile", ""));
            userValues.put("phone", AppData.userPrefs.getString("phone", ""));
            userValues.put("address", AppData.userPrefs.getString("address", ""));
            userValues.put("zip", AppData.userPrefs.getString("zip", ""));
            userValues.put("country", AppData.userPrefs.getString("country", ""));
            userValues.put("pastor", AppData.userPrefs.getString("pastor", ""));
            userValues.put("church", AppData.userPrefs.getString("churchname", ""));
            userValues.put("church_address", AppData.userPrefs.getString("churchaddress", ""));
            userValues.put("church_gmaps_url", AppData.userPrefs.getString("churchlocation", ""));
            userValues.put("church_zip", AppData.userPrefs.getString("churchzip", ""));
            userValues.put("church_email", AppData.userPrefs.getString("churchemail", ""));
            userValues.put("website", AppData.userPrefs.getString("website", ""));
            // Timestamps use the device's default time zone in the form day-month-year
            // hour:minute:second.
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            Date date = new Date();
            userValues.put("modified", formatter.format(date));
            // Both flags are stored as the strings "true" or "false"; "ispaid" is the inverse of
            // IsTrialUser, whose default true gives "false".
            userValues.put("subscribed", AppData.settings.getBoolean("IsSubscriber", false) ? "true" : "false");
            userValues.put("ispaid", AppData.settings.getBoolean("IsTrialUser", true) ? "false" : "true");
            String profileUrl = "";
            // A user without a photo is stored with an empty "photo" string instead of no field.
            if (user.getPhotoUrl() != null) {
                profileUrl = user.getPhotoUrl().toString();
            }
            userValues.put("photo", profileUrl);
            b0 userAuth = (b0) user;
            userValues.put("provider", userAuth.d.d);
            userValues.put("language", "malayalam");
            userValues.put("created", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(userAuth.k_2.d)));

            // Write the user profile to the database
            HashMap<String, Object> updates = new HashMap<>();
            // With a path key, updateChildren replaces the whole node at /users/<id> with this
            // map, so fields not listed here are removed from that node.
            updates.put("/users/" + userAuth.d.c, userValues);
            FirebaseDatabase.getInstance().getReference().updateChildren(updates);
            // The flag is cleared as soon as the write is handed to the database client; the call
            // does not wait for the write to finish.
            AppData.needsSync = false;
        }
    }
}
