package app.selrovex.db;

import android.content.SharedPreferences;

import org.json.JSONArray;

/**
 * State the whole app shares: the settings store, the songs database, the song lists and the
 * drawer item ids.
 */
public class AppData {

    // One SharedPreferences object under every name the code reads it by (MainActivity assigns them)
    public static SharedPreferences prefs;
    public static SharedPreferences settings;
    public static SharedPreferences userPrefs;
    public static SharedPreferences preferences;

    // One SongDatabase under every name the code reads it by (MainActivity assigns them)
    public static SongDatabase database;
    public static SongDatabase songDatabase;

    // The user's song lists: [{ "name": ..., "songs": [ids] }, ...]
    public static JSONArray songGroups = new JSONArray();

    public static boolean migrateFavorites = false;
    public static boolean needsSync = false;
    public static boolean accountChanged = false;

    // Position of the current song in SongRepository.searchResults
    public static int currentIndex = 0;

    // Drawer item ids (the drawer header reports -1)
    public static final int MENU_LISTS_ID = 1;
    public static final int MENU_PRESENTER_ID = 2;
    public static final int MENU_MEETING_ID = 3;
    public static final int MENU_SETTINGS_ID = 4;
    public static final int MENU_SUBSCRIPTION_ID = 5;
    public static final int MENU_WEB_APP_ID = 6;
}
