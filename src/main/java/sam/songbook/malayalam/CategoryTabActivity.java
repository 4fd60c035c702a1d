/*
 * Shows one album, artist or genre with its image, title and song count in a custom toolbar, and
 * its songs in a single "All Songs" tab. onCreate resolves the category from the "category" and
 * "index" extras and styles the toolbar and tab strip from ThemeColors. It then connects a
 * CategoryPagerAdapter to the ViewPager and the PagerSlidingTabStrip. The chosen category reaches
 * the tab's fragment through the static field CategorySongsFragment.category. The cast session
 * listener is added on resume and removed on pause, and the share item shares the whole category.
 */
package sam.songbook.malayalam;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import b.a0.v;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.Session;

import app.model.Category;
import app.selrovex.db.AppUtils;
import app.selrovex.db.ImageOptions;
import app.selrovex.db.SongRepository;
import app.selrovex.db.ThemeColors;
import app.tab.CategorySongsFragment;

import java.util.ArrayList;

import sam.songbook.malayalam.view.PagerSlidingTabStrip;

public class CategoryTabActivity extends AppCompatActivity implements View.OnClickListener {

    public CategoryPagerAdapter pagerAdapter;
    public Toolbar toolbar;
    public LinearLayout tabContainer;
    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    public Category category;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_tab);

        // toolbar initializing
        this.toolbar = (Toolbar) findViewById(R.id.toolbar_category);

        final TextView pageTitle = (TextView) this.toolbar.findViewById(R.id.toolbar_category_page_title);
        final ImageView image = (ImageView) this.toolbar.findViewById(R.id.toolbar_category_image);

        final TextView title = (TextView) this.toolbar.findViewById(R.id.toolbar_category_title);
        final TextView subtitle = (TextView) this.toolbar.findViewById(R.id.toolbar_category_subtitle);


        // Type 0 selects albums, 1 artists and 2 genres, and "index" is a position in the matching
        // repository list. Any other type leaves category unset, and the category.id read below
        // then fails, so callers must pass 0, 1 or 2.
        int categoryType = getIntent().getExtras().getInt("category");
        int position = getIntent().getExtras().getInt("index");

        String pageTitleText = "";

        if (categoryType == 2) {
            pageTitleText = "Genres";
            category = SongRepository.defaultCategories.get(position);
            // The entry at that position is looked up again by its id in the same list, so
            // category ends up as whatever findById returns for that id.
            category = SongRepository.findById(SongRepository.defaultCategories, category.id);
        } else if (categoryType == 0) {
            pageTitleText = "Albums";
            category = SongRepository.categories.get(position);
            category = SongRepository.findById(SongRepository.categories, category.id);
        } else if (categoryType == 1) {
            pageTitleText = "Artists";
            category = SongRepository.filteredCategories.get(position);
            category = SongRepository.findById(SongRepository.filteredCategories, category.id);
        }

        pageTitle.setText(pageTitleText);

        ImageOptions.displayImageCached(image, AppUtils.getCdnImageUrl(categoryType, category.id), null);


        title.setText(this.category.getTitle());
        subtitle.setText(this.category.songCount + " Songs");

        if (AppUtils.getDefaultTypeface() != null)
            title.setTypeface(AppUtils.getDefaultTypeface());

        // A Malayalam font replaces the default typeface set just above and adds 2 to the app's
        // font size; any other font adds 4. With a font size of 16, the title is 18 sp or 20 sp.
        int fontSize = 0;
        if(AppUtils.isMalayalamFont()){
            title.setTypeface(AppUtils.getTypeface(true));
            fontSize = AppUtils.getFontSize() + 2;
        } else {
            fontSize = AppUtils.getFontSize() + 4;
        }

        title.setTextSize(fontSize);

        // Makes the custom toolbar the action bar, so the cast and share items created in
        // onCreateOptionsMenu appear in it.
        setSupportActionBar(this.toolbar);

        // tabs initializing
        this.tabContainer = (LinearLayout) findViewById(R.id.tabContainer);
        this.tabStrip = (PagerSlidingTabStrip) findViewById(R.id.activity_tab_social_tabs);
        this.viewPager = (ViewPager) findViewById(R.id.activity_tab_social_pager);

        this.tabContainer.setBackgroundResource(ThemeColors.getBackgroundColor());
        this.tabStrip.setBackgroundResource(ThemeColors.getBackgroundColor());
        this.tabStrip.setIndicatorColor(this.getResources().getColor(ThemeColors.getIndicatorColor()));
        pageTitle.setTextColor(this.getResources().getColor(ThemeColors.getTextColor()));
        title.setTextColor(this.getResources().getColor(ThemeColors.getTextColor()));
        subtitle.setTextColor(this.getResources().getColor(ThemeColors.getTextColor()));

        this.pagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager());
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabStrip.setViewPager(this.viewPager);

        // Converts 4 dp to pixels for the screen's density, for example 8 px at density 2.0, and
        // uses that as the gap between pages.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        viewPager.setPageMargin(pageMargin);

        viewPager.setCurrentItem(0);

        // Stored before onResume runs, because onResume and onPause reach the session manager
        // through AppUtils.sessionManager.
        AppUtils.sessionManager = CastContext.getSharedInstance(this).getSessionManager();
    }

    /**
     * The tab pager adapter.
     */
    public class CategoryPagerAdapter extends FragmentPagerAdapter {

        // tab titles
        public final ArrayList<String> titles = new ArrayList<String>() {{
            // The only tab title, so getCount returns 1 and the pager holds a single page at
            // position 0.
            add("All Songs");
        }};

        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new CategorySongsFragment();
            Bundle args = new Bundle();
            args.putInt("position", position);
            // Sets a static field shared by every CategorySongsFragment just before returning the
            // fragment, so it carries this activity's category. A later CategoryTabActivity that
            // creates a fragment overwrites it.
            CategorySongsFragment.category = category;
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return this.titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onPause() {
        super.onPause();
        v.k("Must be called from the main thread.");
        AppUtils.sessionManager.removeSessionManagerListener(AppUtils.castSessionListener, Session.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this activity in the static AppUtils.activity field each time it comes to the
        // front, before the cast listener is added.
        AppUtils.activity = this;
        AppUtils.sessionManager.getCurrentSession();
        v.k("Must be called from the main thread.");
        // Added here and removed in onPause, so the shared cast listener is registered only while
        // this screen is in the foreground.
        AppUtils.sessionManager.addSessionManagerListener(AppUtils.castSessionListener, Session.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.cast_and_share, menu);

        CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.share:
                // Shares the whole category resolved in onCreate rather than a single song.
                AppUtils.shareSongGroup(this.category, CategoryTabActivity.this);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Always call the superclass so it can restore the view hierarchy
        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Always call the superclass so it can save the view hierarchy state
        super.onSaveInstanceState(outState);
    }

}
