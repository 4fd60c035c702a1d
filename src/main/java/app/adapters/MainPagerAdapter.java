/*
 * Builds the main pager's pages as two parallel lists, titles and fragments. "Malayalam Songs" and
 * "English Songs" are always present, while Search, Genres, Videos and Recent are each added only
 * when their AppUtils flag is on. Both lists test the same flags in the same order, so a title and
 * its fragment share an index. Positions shift when a flag is off; for example, with only Videos
 * enabled it sits at index 2.
 */
package app.adapters;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.selrovex.db.AppUtils;
import app.tab.GenreFragment;
import app.tab.IndexFragment;
import app.tab.IndexTabFragment;
import app.tab.RecentsFragment;
import app.tab.SearchTabFragment;
import app.tab.SongIndexFragment;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public final ArrayList<String> titles = new ArrayList<String>() {{
        add("Malayalam Songs");
        add("English Songs");
        if (AppUtils.isSearchEnabled()) add("Search");
        if (AppUtils.isGenresEnabled()) add("Genres");
        if (AppUtils.isVideosEnabled()) add("Videos");

        if (AppUtils.isRecentSongsEnabled()) add("Recent");
    }};

    /**
     * Each fragment is created once, with the adapter, and getItem returns those same instances
     * every time.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<Fragment>() {{
        add(new SongIndexFragment());
        add(new IndexFragment());
        if (AppUtils.isSearchEnabled()) add(new SearchTabFragment());
        if (AppUtils.isGenresEnabled()) add(new GenreFragment());
        if (AppUtils.isVideosEnabled()) add(new IndexTabFragment());


        if (AppUtils.isRecentSongsEnabled()) add(new RecentsFragment());
    }};


    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // The count comes from titles, which matches fragments in length because both lists test
        // the same flags.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
