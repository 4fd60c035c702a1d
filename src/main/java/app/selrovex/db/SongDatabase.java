/*
 * Opens and reads an encrypted SQLCipher songs database that ships as an app asset. The
 * constructor reads path, name, version and password from string resources into static fields, so
 * every instance shares them. ensureDatabase copies the asset onto the device when the file is
 * missing or the stored version differs. Each query method then opens the static connection
 * read-only, turns its cursor into model objects and closes the helper again, so no connection
 * stays open between calls.
 */
package app.selrovex.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import app.model.Category;
import app.model.Song;
import app.model.SongItem;

import sam.selrovex.malayalam.R;

public class SongDatabase extends SQLiteOpenHelper {

    public static String dbPath;
    public static String dbName;
    public static String dbPassword;
    public int dbVersion;

    public Context context;

    /**
     * Shared by all instances and by SongRepository, which runs its own queries on it after
     * openDatabase; close() closes it.
     */
    public static SQLiteDatabase database;

    public SongDatabase(Context context) {
        super(context,context.getString((R.string.db_name)),null,Integer.parseInt(context.getString(R.string.db_version)));
        SongDatabase.this.context = context;
        dbPath = context.getString(R.string.db_path);
        dbName = context.getString(R.string.db_name);
        dbVersion = Integer.parseInt(context.getString(R.string.db_version));
        dbPassword = context.getString(R.string.db_password);

    }

    public void ensureDatabase() throws IOException {

        File db = new File(dbPath + dbName);
        boolean exists = db.exists();

        // The version last copied is kept in preferences, default 1. Example: stored 1 and
        // db_version 3 means the file is copied again even though it exists, then 3 is stored.
        int oldDbVersion = AppData.prefs.getInt("prefDBVersion",1);
        if(dbVersion != oldDbVersion) {
            exists = false;
        }

        if(!exists) {
            // Lets the helper open or create its database with the password before the asset copy
            // writes the file at dbPath + dbName.
            this.getReadableDatabase(dbPassword);
            copyAssetDatabase();
            // Reached only when the copy did not throw, so a failed copy leaves the old version
            // stored and the next call tries again; commit() writes synchronously.
            SharedPreferences.Editor prefsEditor = AppData.prefs.edit();
            prefsEditor.putInt("prefDBVersion",dbVersion);
            prefsEditor.commit();
        }
    }

    /**
     * Creates no tables; the schema and rows come from the asset file copied into place.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    /**
     * Runs when the helper sees a newer version: copies the asset over the current file in 1 KB
     * chunks and turns any IOException into an Error rather than a checked exception.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersionVersion) {
        Log.d("SAM MESSAGE","UPGRADE INVOKED");
        if (newVersionVersion > oldVersion) {

            String out = dbPath + dbName;

            try {
                // open the assets file to get the contents of it as a stream
                InputStream is = context.getAssets().open(dbName);
                // open the output destination as a stream
                OutputStream os = new FileOutputStream(out);
                byte[] buff = new byte[1024];
                int length = 0;

                while ((length = is.read(buff)) > 0) {
                    os.write(buff, 0, length);
                }
                os.flush();
                os.close();
                is.close();

            } catch (IOException e) {
                throw new Error("Problem copying database from resource file.");
            }
        }
    }

    /**
     * Copies the asset named dbName byte for byte to dbPath + dbName, replacing any file there;
     * read returns -1 at the end, which stops the loop. IOExceptions reach the caller.
     */
    public void copyAssetDatabase() throws IOException {
            // open the assets file to get the contents of it as stream
            InputStream is = context.getAssets().open(dbName);

            String out = dbPath + dbName;

            // open the output destination as stream
            OutputStream os = new FileOutputStream(out);
            byte[] buff = new byte[1024];
            int length = 0;

            while ((length = is.read(buff)) > 0) {
                os.write(buff, 0, length);
            }

            os.flush();
            os.close();
            is.close();
    }

    /**
     * Returns the song with this id, or null when no row matches. Genre, album and artist give -1
     * when the column is absent or NULL; in romanised mode only title and content are
     * transliterated.
     */
    public Song getSongById(int id) {
        String query = "select * from songs where id = " + id;
        Song song = null;

        openDatabase();
        Cursor c = database.rawQuery(query, null);
        c.moveToFirst();
        if(!c.isAfterLast()){
            int songId = c.getInt(c.getColumnIndex("id"));
            String title = c.getString(c.getColumnIndex("title"));
            String content = c.getString(c.getColumnIndex("content"));

            if(AppUtils.isRomanised()) {
                title = TextTransliterator.transliterate(title);
                content = TextTransliterator.transliterate(content);
            }

            String youtube = c.getString(c.getColumnIndex("youtube"));
            String chords = c.getString(c.getColumnIndex("chords"));

            // genre, album and artist ids: the slide footer finds the album and artist by them
            int genre = c.getColumnIndex("genre") == -1 || c.isNull(c.getColumnIndex("genre")) ? -1 : c.getInt(c.getColumnIndex("genre"));
            int album = c.getColumnIndex("album") == -1 || c.isNull(c.getColumnIndex("album")) ? -1 : c.getInt(c.getColumnIndex("album"));
            int artist = c.getColumnIndex("artist") == -1 || c.isNull(c.getColumnIndex("artist")) ? -1 : c.getInt(c.getColumnIndex("artist"));

            song = new Song(songId, title, content, "", "", "", youtube, genre, album, artist, chords, "");
        }
        c.close();
        this.close();
        return song;
    }

    /**
     * Closes the shared static connection first, then lets the helper close its own; a null
     * database is skipped.
     */
    @Override
    public synchronized void close() {
        if(database != null) {
            database.close();
        }
        super.close();
    }

    /**
     * Runs the given SQL as is; rows must have id and title, and youtube is read only when the
     * query selects it. index numbers results from 1 in row order. The list also replaces
     * SongRepository.searchResults.
     */
    public ArrayList<SongItem> querySongs(String query) {
        ArrayList<SongItem> results = new ArrayList<>();
        openDatabase();
        Cursor c = database.rawQuery(query, null);
        c.moveToFirst();
        int index = 1;
        while (!c.isAfterLast()) {
            int id = c.getInt(c.getColumnIndex("id"));
            String title =c.getString(c.getColumnIndex("title"));
            if(AppUtils.isRomanised()) {
                title = TextTransliterator.transliterate(title);
            }
            String youtube = null;
            if(c.getColumnIndex("youtube") != -1) {
                youtube = c.getString(c.getColumnIndex("youtube"));
            }
            SongItem record = new SongItem(id,
                    index,
                    title, false, youtube, null);
            results.add(record);
            index++;
            c.moveToNext();
        }
        c.close();
        this.close();

        SongRepository.searchResults = results;
        return results;
    }

    /**
     * ids is a comma-separated id list placed straight into the SQL, such as "12,5,9". Unlike
     * querySongs this leaves searchResults untouched.
     */
    public ArrayList<SongItem> querySongsByIds(String ids, boolean byTitle) {
        ArrayList<SongItem> results = new ArrayList<>();
        openDatabase();
        String query = "select id, title, youtube from songs where id in (" + ids;
        if(byTitle) {
            query += ") order by title";
        } else {
            // Keeps the order of ids: instr finds each id wrapped in commas in ',12,5,9,', giving
            // 12 position 1, 5 position 4 and 9 position 6, so rows come back as 12, 5, 9.
            query += ") order by instr('," + ids + ",', ',' || id || ',')";
        }
        Cursor c = database.rawQuery(query, null);
        c.moveToFirst();
        int index = 1;
        while (!c.isAfterLast()) {
            int id = c.getInt(c.getColumnIndex("id"));
            String title =c.getString(c.getColumnIndex("title"));
            if(AppUtils.isRomanised()) {
                title = TextTransliterator.transliterate(title);
            }
            String youtube = null;
            if(c.getColumnIndex("youtube") != -1) {
                youtube = c.getString(c.getColumnIndex("youtube"));
            }
            SongItem record = new SongItem(id,
                    index,
                    title, false, youtube, null);
            results.add(record);
            index++;
            c.moveToNext();
        }
        c.close();
        this.close();

        return results;
    }

    /**
     * Prefix match on title, sorted by title. A null query is concatenated as the text null, so it
     * searches for titles starting with null.
     */
    public ArrayList<SongItem> searchByTitle(String query) {
        // quotes are doubled so the search text stays inside the SQL literal
        String sql = "select id, title, youtube from songs where title LIKE '" + (query == null ? null : query.replace("'", "''")) + "%' order by title";
        return querySongs(sql);
    }

    public ArrayList<SongItem> searchByTitleWithYoutube(String query) {
        String sql = "select id, title, youtube from songs where (youtube != NULL OR youtube != '') AND title LIKE '"+(query == null ? null : query.replace("'", "''")) + "%' order by title";
        return querySongs(sql);
    }

    /**
     * The rows of an album or artist table (id, title, roman) as categories of the given type, by
     * title. songCount counts the songs whose songColumn holds the row's id; refId is the
     * refColumn value most of those songs share (an album's artist, an artist's album), else -1.
     */
    public ArrayList<Category> queryCategories(String table, String songColumn, String refColumn, int type) {
        ArrayList<Category> results = new ArrayList<>();
        // table, songColumn and refColumn are joined into the SQL as identifiers, so they must be
        // names from code. Example for an album whose songs have artists 7, 7 and 4: grouping
        // gives 7 twice and 4 once, so refId is 7 and songCount is 3.
        String sql = "select c.id, c.title, c.roman,"
                + " (select count(*) from songs s where s." + songColumn + " = c.id) as songCount,"
                + " (select s." + refColumn + " from songs s where s." + songColumn + " = c.id and s." + refColumn + " is not null"
                + " group by s." + refColumn + " order by count(*) desc limit 1) as refId"
                + " from " + table + " c order by c.title";
        openDatabase();
        Cursor c = database.rawQuery(sql, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            // Columns are read by position in select order: 0 id, 1 title, 2 roman, 3 songCount, 4
            // refId. refId is NULL when no song names a refColumn value.
            int refId = c.isNull(4) ? -1 : c.getInt(4);
            results.add(new Category(c.getInt(0), refId, c.getString(1), c.getString(2), c.getInt(3), type));
            c.moveToNext();
        }
        c.close();
        this.close();
        return results;
    }

    /**
     * Each call opens a new read-only connection with the password and replaces the static
     * reference; callers release it through close().
     */
    public void openDatabase() throws SQLException {
        database = SQLiteDatabase.openDatabase(dbPath + dbName, dbPassword, null,SQLiteDatabase.OPEN_READONLY);
    }
}
