/*
 * Lists the songs that match a letter or search term passed in the "alphabet" extra. onCreate
 * picks one of two queries and hands the rows to AppUtils.setupSongList, which fills the
 * DynamicListView. It then titles the screen with the term and a count, applies theme backgrounds
 * and starts a banner ad. The options menu adds a cast button and a search view bound to the same
 * list view.
 */
package sam.songbook.malayalam;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import app.selrovex.db.AppData;
import app.selrovex.db.AppUtils;
import app.selrovex.db.SongRepository;
import app.selrovex.db.ThemeColors;

import java.util.ArrayList;

public class BasicSongListActivity extends AppCompatActivity {

    public DynamicListView songListView;
    public LinearLayout listContainer;
    public String alphabet = "";
    /**
     * Static, so every onCreate reassigns it, and it refers to the loading view of the most
     * recently created instance.
     */
    public static RelativeLayout loadingView;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.basic_song_list_view);

        loadingView = (RelativeLayout) findViewById(R.id.loading);
        songListView = (DynamicListView) findViewById(R.id.dynamic_listview);

        // The launching intent must carry extras, since getExtras() is used without a null check,
        // and the "alphabet" string is read from them.
        alphabet = getIntent().getExtras().getString("alphabet");

        ArrayList songsData;

        // In romanised mode, and outside tab index 1, AppUtils.buildTitleFilter turns the term
        // into a WHERE condition, which runs as raw SQL sorted by title. Otherwise the database's
        // own searchByTitle is used.
        if(AppUtils.isRomanised() && MainActivity.selectedTabIndex != 1){
            String condition = AppUtils.buildTitleFilter(alphabet);
            songsData = AppData.songDatabase.querySongs("select id, title, youtube from songs where " + condition + " order by title");
        } else {
            songsData = AppData.songDatabase.searchByTitle(alphabet);
        }

        AppUtils.setupSongList(this, songListView, songsData, false);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The count is read from SongRepository.searchResults after setupSongList has run, not
        // from songsData. For the term "A" with 12 entries there, the title reads "For: 'A' (12)".
        String titleText = "For: '" + alphabet + "' (" + SongRepository.searchResults.size() + ")";

        // With a default typeface, the title is wrapped in a span over its whole length so the
        // action bar draws it in that typeface. Otherwise it is set as plain text.
        if (AppUtils.getDefaultTypeface() != null) {
            SpannableString name = new SpannableString(titleText);
            name.setSpan(AppUtils.getDefaultTypeface(), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(name);
        }
        else
            setTitle(titleText);

        songListView.setBackgroundResource(ThemeColors.getListBackground());

        listContainer = (LinearLayout) findViewById(R.id.listContainer);
        listContainer.setBackgroundResource(ThemeColors.getContainerBackground());

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ThemeColors.getBackgroundColor()));

        AdView adView = (AdView) findViewById(R.id.adView);
        this.getString(R.string.ad);

        AppUtils.initAdView(adView);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.cast_and_search, menu);
        CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item);

        // The search view is given the same songListView that onCreate filled, so search works on
        // this screen's list.
        AppUtils.setupSearchView(menu, (SearchManager) getSystemService(SEARCH_SERVICE), getComponentName(), BasicSongListActivity.this, songListView);

        return super.onCreateOptionsMenu(menu);
    }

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
