/*
 * Lists songs that have a YouTube value and match the "alphabet" intent extra, in a themed
 * DynamicListView with an ad view, a cast button and a search view. The query chosen depends on
 * romanised mode and MainActivity.selectedTabIndex, and the window title takes its count from
 * SongRepository.searchResults after setupSongList has run.
 */
package sam.songbook.malayalam;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import app.selrovex.db.AppData;
import app.selrovex.db.AppUtils;
import app.selrovex.db.SongDatabase;
import app.selrovex.db.SongRepository;
import app.selrovex.db.ThemeColors;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import java.util.ArrayList;

public class MediaSongListActivity extends AppCompatActivity {

	public DynamicListView songListView;

	public String alphabet = "";

	public LinearLayout listContainer;

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.basic_song_list_view);

		this.songListView = (DynamicListView) findViewById(R.id.dynamic_listview);

		// getString returns null when the key is missing.
		this.alphabet = getIntent().getExtras().getString("alphabet");

		ArrayList result = null;

		// if romanised is selected, check for selected tab
		if (AppUtils.isRomanised() && MainActivity.selectedTabIndex != 1) {
			SongDatabase database = AppData.songDatabase;
			// The filter text is pasted into the SQL inside parentheses, so it must be a valid SQL
			// expression; rows come back sorted by title.
			String filter = AppUtils.buildTitleFilter(alphabet);
			result = database.querySongs("select id, title, youtube from songs where (youtube != NULL OR youtube != '') AND ("
					+ filter + ") order by title");
		} else {
			// Used in normal mode and, when romanised, for tab 1.
			result = AppData.songDatabase.searchByTitleWithYoutube(alphabet);
		}

		AppUtils.setupSongList(this, this.songListView, result,
				Boolean.valueOf(false));
		// The up arrow is handled in onOptionsItemSelected, which finishes the activity.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// With alphabet "A" and 12 entries in searchResults the title reads For: 'A' (12).
		setTitle("For: '" + alphabet + "' ("
				+ SongRepository.searchResults.size() + ")");

		this.songListView.setBackgroundResource(ThemeColors
				.getListBackground());

		listContainer = (LinearLayout) findViewById(R.id.listContainer);

		listContainer.setBackgroundResource(ThemeColors
				.getListContainerBackground());

		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(
				ThemeColors.getTitleBarBackground()));

		AdView mAdView = (AdView) findViewById(R.id.adView);
		getString(R.string.ad);
		AppUtils.initAdView(mAdView);
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Setup the menu item for cast
		getMenuInflater().inflate(R.menu.cast_and_search, menu);
		// Binds the cast button, then the search view, which is given songListView.
		CastButtonFactory.setUpMediaRouteButton(getApplicationContext(),
				menu, R.id.media_route_menu_item);

		// Setup the search menu item
		AppUtils.setupSearchView(menu,
				(SearchManager) getSystemService(Context.SEARCH_SERVICE),
				getComponentName(), this, this.songListView);
		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning true marks the up arrow as handled; other items go to the superclass.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
