/*
 * Keeps the app's shared state in static fields: song, category, news and team lists, search and
 * loading flags, and list selections, read and written by other classes. init() loads albums,
 * artists, news posts and team members through AppData.database, whose database file must already
 * be in place. The remaining methods look up categories by id, build SQL id filters from matching
 * titles, and return a fixed category list and the drawer menu. getRecentSongs loads songs whose
 * ids are stored in preferences.
 */
package app.selrovex.db;

import android.app.ProgressDialog;
import android.database.Cursor;

import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model.AppInfo;
import app.model.Category;
import app.model.DrawerItem;
import app.model.HistoryEntry;
import app.model.ListItem;
import app.model.Placeholder;
import app.model.Section;
import app.model.Song;
import app.model.SongItem;

import sam.songbook.malayalam.MainActivity;
import sam.selrovex.malayalam.R;

public class SongRepository {

    public static ProgressDialog progressDialog;
    public static Song currentSong;
    public static HashMap<String,Object> cache;

    /**
     * malayalamVowels and romanVowels both hold 31 entries in matching positions, each Malayalam
     * letter beside a roman spelling.
     */
    public static final String[] malayalamVowels = { "അ","ആ","ഇ","ഈ","ഉ","എ","ഏ","ഒ","ഓ",
            "ക","ഗ","ഘ","ച","ജ","ഞ","ത","ദ","ധ","ന","പ","ഫ","ബ","ഭ","മ","യ","ര","ല","വ","ശ","സ","ഹ" };
    public static final String[] romanVowels = { "a","aa","i","ee","u","e","e","o","o",
            "ka","ga","gha","cha","ja","nja","tha","da","dha","na","pa","pha","ba","bha","ma","ya","ra","la","va","sha","sa","ha" };

    /**
     * Holds the same 21 letters, in the same order, as romanConsonants below; romanLetters adds F
     * and W.
     */
    public static final String[] romanConsonantsShort = { "A", "B", "C", "D", "E", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "R", "S", "T", "U", "V", "Y" };

    public static final String[] romanLetters = { "A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","R","S","T","U","V","W","Y" };

    /**
     * Nine vowels then twenty consonants, 29 entries in all.
     */
    public static final String[] malayalamConsonants = {
            "അ","ആ","ഇ","ഈ","ഉ","എ","ഏ","ഒ","ഓ", // VOWEL CHARACTERS

            "ക","ഗ","ച","ജ","ഞ","ത", "ദ","ധ","ന","പ","ബ","ഭ","മ","യ","ര",
            "ല","വ","ശ","സ","ഹ", // CONSONANT CHARACTERS

    };
    public static final String[] romanConsonants = {
            "A",
            "B",
            "C",
            "D",
            "E",
            "G",
            "H",
            "I",
            "J",
            "K",
            "L",
            "M",
            "N",
            "O",
            "P",
            "R",
            "S",
            "T",
            "U",
            "V",
            "Y",

    };

    /**
     * Once init() has run, categories holds albums and filteredCategories holds artists. After
     * they are first created, both are cleared and refilled in place, never replaced.
     */
    public static ArrayList<Category> categories = null;
    public static ArrayList<Category> filteredCategories = null;
    public static ArrayList<Category> defaultCategories = null;
    /**
     * searchResults is replaced by every SongDatabase.querySongs call, and recentSongs by
     * getRecentSongs.
     */
    public static ArrayList<SongItem> searchResults = null;
    public static ArrayList<SongItem> recentSongs = null;
    public static ArrayList<AppInfo> songBooks = null;
    public static ArrayList<Section> sections = null;
    public static ArrayList<Placeholder> newsPosts = null;

    public static FirebaseUser storage = null;
    public static final String[] tokens = {
            "w3nswktaa", "mmwwqvgfo", "va0eqpqdj",
            "fzr50lufb", "mnz9ouk7h", "u314yumvf" };
    public static String lastQuery = "";
    public static boolean isLoaded = false;
    public static List<HistoryEntry> history = null;

    public static boolean isSearching = false;
    public static boolean isLoading = false;
    public static boolean isDirty = false;
    public static String currentStanzaJson = "";
    public static int selectedIndex = 0;
    public static boolean isOffline = false;

    public static ArrayList<ListItem> selectedItems = new ArrayList<>();
    public static ArrayList<ListItem> pendingItems = new ArrayList<>();
    public static ArrayList<ListItem> doneItems = new ArrayList<>();
    public static boolean isRunning = false;
    public static boolean isPaused = false;

    // whether the billing client reports owned in-app products / subscriptions
    public static boolean SONG_INAPP_SET = false;
    public static boolean SONG_SUBS_SET = false;

    /**
     * Runs at start: fills the album list (categories), the artist list (filteredCategories), the
     * news feed posts (newsPosts) and the team (sections) from the shipped songs database.
     */
    public static void init() {
        // The two lists are created only on the first call; later calls reuse the same objects, so
        // anything holding a reference to them sees the reloaded rows.
        if (categories == null) {
            categories = new ArrayList<>();
        }
        if (filteredCategories == null) {
            filteredCategories = new ArrayList<>();
        }
        SongDatabase songDatabase = AppData.database;
        // Type 0 marks albums and 1 artists. Albums get their most common artist as refId, and
        // artists their most common album.
        ArrayList<Category> albums = songDatabase.queryCategories("albums", "album", "artist", 0);
        ArrayList<Category> artists = songDatabase.queryCategories("artists", "artist", "album", 1);
        categories.clear();
        categories.addAll(albums);
        filteredCategories.clear();
        filteredCategories.addAll(artists);
        // the news feed posts and the team, from the same database
        songDatabase.openDatabase();
        Cursor c = SongDatabase.database.rawQuery("select id, title, image, created, description, link from posts order by created desc", null);
        newsPosts = new ArrayList<>();
        // moveToNext, starting before the first row, visits every row and stops at the end;
        // created is read as a long, and posts arrive newest first.
        while (c.moveToNext()) {
            newsPosts.add(new Placeholder(c.getInt(0), c.getString(1), c.getString(2), c.getLong(3), c.getString(4), c.getString(5)));
        }
        c.close();
        c = SongDatabase.database.rawQuery("select id, image, name, designation, info, phone, whatsapp, email, twitter, twitter_id, instagram from team order by id", null);
        // Unlike the category lists, newsPosts and sections are replaced by new lists on each
        // call.
        sections = new ArrayList<>();
        while (c.moveToNext()) {
            Section member = new Section();
            member.id = c.getInt(0);
            member.image = c.getString(1);
            member.name = c.getString(2);
            member.designation = c.getString(3);
            member.info = c.getString(4);
            member.phone = c.getString(5);
            member.whatsapp = c.getString(6);
            member.email = c.getString(7);
            member.twitter = c.getString(8);
            member.twitterId = c.getString(9);
            member.instagram = c.getString(10);
            sections.add(member);
        }
        c.close();
        // Closes the shared connection once both cursors are done.
        songDatabase.close();
    }

    /**
     * Linear scan returning the first category with this id, or null when the list is null or has
     * no match.
     */
    public static Category findById(ArrayList<Category> cats, int id) {
        if(cats != null) {
            for (int i = 0; i < cats.size(); i++) {
                Category cat = cats.get(i);
                if (cat.id == id) {
                    return cat;
                }
            }
        }
        return null;
    }


    /**
     * Same scan as findById, but returns the position, or -1.
     */
    public static int indexOfId(ArrayList<Category> data, int id) {
        if(data != null) {
            for (int i = 0; i < data.size(); i++) {
                Category item = data.get(i);
                if (item.id == id) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Collects the ids of categories whose display title contains q (case-sensitive) and returns
     * an SQL fragment to append to a where clause, or an empty string when none match. Example:
     * matches 3 and 8 with groupBy album give " or album in (3,8)". categories must not be null.
     */
    public static String buildIdFilter(ArrayList<Category> categories, String q, String groupBy) {
        ArrayList<String> topIds = new ArrayList<>();
        for(int i = 0; i < categories.size(); i++) {
            Category cat = categories.get(i);
            if(cat.getDisplayTitle().contains(q)) {
                topIds.add(String.valueOf(cat.id));
            }
        }

        String idFilter = "";

        if(topIds.size() > 0) {
            idFilter = " or "+groupBy+" in (";
            for (int i = 0; i < topIds.size(); i++) {
                idFilter += topIds.get(i) + ",";
            }
            // Drops the trailing comma left by the loop before closing the parenthesis.
            idFilter = idFilter.substring(0, idFilter.length() - 1) + ")";
        }

        return idFilter;
    }

    /**
     * Built once and then reused. The 18 entries are fixed in code with refId -1 and type 2, and
     * their song counts are constants, not queried.
     */
    public static List<Category> getCategories() {

        if(defaultCategories == null) {
            defaultCategories = new ArrayList<>();
            defaultCategories.add(new Category(3, -1, "ആരാധന ഗാനങ്ങൾ", "Orshippu Gaanangal", 11, 2));
            defaultCategories.add(new Category(18, -1, "കംഫർട്ട് ഗാനങ്ങൾ", "Kampharttu Gaanangal", 13, 2));
            defaultCategories.add(new Category(2, -1, "കുട്ടികളുടെ പാട്ടുകൾ", "Kuttikalute Gaanangal", 29, 2));
            defaultCategories.add(new Category(11, -1, "ഗീതങ്ങൾ", "Geethangal", 169, 2));
            defaultCategories.add(new Category(4, -1, "ട്രസ്റ്റ് ഗാനങ്ങൾ", "Viswasikkuka Gaanangale", 30, 2));
            defaultCategories.add(new Category(6, -1, "തമിഴ് ഗാനങ്ങൾ", "Thamizhu Gaanangal", 24, 2));
            defaultCategories.add(new Category(10, -1, "പുതുക്കിയ ഗാനങ്ങൾ", "Punarujjeevana Gaanangal", 26, 2));
            defaultCategories.add(new Category(1, -1, "പ്രതീക്ഷ ഗാനങ്ങൾ", "Prathyaasha Songs", 64, 2));
            defaultCategories.add(new Category(8, -1, "പ്രാർത്ഥന ഗാനങ്ങൾ", "Praarththana Gaanangal", 51, 2));
            defaultCategories.add(new Category(7, -1, "മെലഡി ഗാനങ്ങൾ", "Meladi Gaanangal", 49, 2));
            defaultCategories.add(new Category(12, -1, "രാവിലെ പാട്ടുകൾ", "Prabhaatha Gaanangal", 16, 2));
            defaultCategories.add(new Category(9, -1, "വരുന്ന രണ്ടാമത്തെ ഗാനങ്ങൾ", "Varunna Randaamatthe Gaanangal", 19, 2));
            defaultCategories.add(new Category(5, -1, "വിവാഹ ഗാനങ്ങൾ", "Vivaaga Gaanangal", 17, 2));
            defaultCategories.add(new Category(15, -1, "ശവസംസ്കാര ആരാധന ഗാനങ്ങൾ", "Shavasamskaara Aaraadhana Gaanangal", 67, 2));
            defaultCategories.add(new Category(17, -1, "സമർപ്പണ ഗാനങ്ങൾ", "Samarppana Gaanangal", 12, 2));
            defaultCategories.add(new Category(16, -1, "സുവിശേഷ ഗാനങ്ങൾ", "Suvishesha Gaanangal", 13,  2));
            defaultCategories.add(new Category(14, -1, "ഹിന്ദി ഗാനങ്ങൾ", "Hindi Songs", 1,  2));
            defaultCategories.add(new Category(13, -1, "ഹോളി സ്പിരിറ്റ് സോങ്\u200cസ് ", "Holy Spirit Songs", 68,  2));
        }

        return defaultCategories;
    }

    public static ArrayList<DrawerItem> getMenuItems() {

        // A new list on each call, with six entries in drawer order; MainActivity.appContext must
        // be set to resolve the labels.
        ArrayList<DrawerItem> menuItems = new ArrayList<>();

        menuItems.add(new DrawerItem(AppData.MENU_LISTS_ID, MainActivity.appContext.getString(R.string.menu_lists), R.string.material_icon_headline));
        menuItems.add(new DrawerItem(AppData.MENU_PRESENTER_ID, MainActivity.appContext.getString(R.string.menu_presenter), R.string.presenter_icon));
        menuItems.add(new DrawerItem(AppData.MENU_MEETING_ID, MainActivity.appContext.getString(R.string.menu_meeting), R.string.meeting_icon));
        menuItems.add(new DrawerItem(AppData.MENU_SETTINGS_ID, MainActivity.appContext.getString(R.string.menu_settings), R.string.material_icon_settings));
        menuItems.add(new DrawerItem(AppData.MENU_SUBSCRIPTION_ID, MainActivity.appContext.getString(R.string.menu_subscription), R.string.subscribe_icon));
        menuItems.add(new DrawerItem(AppData.MENU_WEB_APP_ID, MainActivity.appContext.getString(R.string.menu_web_app), R.string.web_app_icon));

        return menuItems;
    }

    /**
     * The preference, under a key taken from a string resource, holds an SQL id list such as
     * "12,5,9", and byTitle false keeps the songs in that stored order. An empty value returns an
     * empty list without opening the database; either way recentSongs is replaced.
     */
    public static ArrayList<SongItem> getRecentSongs() {
        String val = AppData.prefs.getString(MainActivity.appContext.getString(R.string.recent_songs),"");
        ArrayList<SongItem> songs = new ArrayList<>();

        if(!val.equals("")) {
            songs = AppData.database.querySongsByIds(val, false);
        }
        SongRepository.recentSongs = songs;
        return songs;
    }
}
