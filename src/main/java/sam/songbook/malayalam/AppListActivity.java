/*
 * Shows a list screen of related apps and links. On creation it fills the shared static
 * SongRepository.songBooks list with five AppInfo entries, if that list is still null. It then
 * attaches an AppListAdapter to the DynamicListView and turns on the up arrow, which closes the
 * screen.
 */
package sam.songbook.malayalam;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import app.adapters.AppListAdapter;
import app.model.AppInfo;
import app.selrovex.db.SongRepository;

import java.util.ArrayList;

public class AppListActivity extends AppCompatActivity {

    public DynamicListView appListView;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.basic_song_list_view);
        appListView = (DynamicListView) findViewById(R.id.dynamic_listview);
        appListView.setBackgroundResource(R.drawable.tab_default_bg);

        // Runs before the adapter is created and attached, so SongRepository.songBooks is non-null
        // from here on.
        initializeApps();

        ArrayList<AppInfo> apps = SongRepository.songBooks;
        AppListAdapter adapter = new AppListAdapter(AppListActivity.this);
        appListView.setAdapter(adapter);


        // The up arrow is handled in onOptionsItemSelected, where android.R.id.home finishes this
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Our Apps");
    }

    /**
     * Fills SongRepository.songBooks only while it is null. The field is static, so the entries
     * built on the first visit are reused on later visits in the same process, and calling this
     * again adds no duplicates.
     */
    private void initializeApps() {


        if(SongRepository.songBooks == null){
            SongRepository.songBooks = new ArrayList<>();
            // Entries get ids 0 to 4 in list order. Each then takes a title, a description, an
            // image URL, a link URL and one more string.
            SongRepository.songBooks.add(new AppInfo(0,
                    "English Christian Songs",
                    "This app helps you to carry 8000+ English christian songs in your pocket.",
                    "https://lh3.googleusercontent.com/c61APFkEou8SjHWmK5hJI3a0tQk-PD0bCN8A41PxoxfnTY6rJcxJN6uDG6QFKBce7gY=s180-rw",
                    "https://play.google.com/store/apps/details?id=sam.songbook.english",
                    "sam.songbook.english")
            );
            SongRepository.songBooks.add(new AppInfo(1,
                    "Malayalam Bible for Android",
                    "This is the Malayalam holy bible reader app for your android phone which offers handy features such as Favorites, Share verse in social medias, Email, and much more!",
                    "https://lh3.googleusercontent.com/HDDItlwreMlVPM_oBMmQOYlMAnRcOmE7EO1dnaLY18o2iQ2SxU3CPipep4Ad_wc74sA=s180-rw",
                    "https://play.google.com/store/apps/details?id=sam.bible.malayalamfree",
                    "sam.bible.malayalamfree")
            );
            SongRepository.songBooks.add(new AppInfo(2,
                    "Online Bibles",
                    "Read the Bible online, in a variety of other languages, translations and versions.",
                    "https://scripture.example/assets/images/logo/logo-white.png",
                    "https://scripture.example/index.php?id=339&ref=GEN.1&lang=malayalam",
                    ""
            ));
            SongRepository.songBooks.add(new AppInfo(3,
                    "Online Selrovex",
                    "Christian Selrovex - Ultimate online selrovex includes 30,000+ songs in languages such as Tamil, English, Hindi, Telugu, Malayalam, Nepali, Kannada, Arabic, Chinese, Kamba, Russian & Swahili.",
                    "https://hymns.example/images/hymns-logo.png",
                    "https://hymns.example",
                    ""
            ));
            SongRepository.songBooks.add(new AppInfo(4,
                    "More Apps",
                    "Checkout the list of all our Android apps.",
                    "https://developer.example/images/developer-logo.png",
                    "https://developer.example/portfolio.php#mobile-apps",
                    ""
            ));

        }

    }

    /**
     * Only the home item is consumed here; any other item falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
