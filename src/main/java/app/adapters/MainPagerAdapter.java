package app.adapters;

import androidx.fragment.app.Fragment;

import b.m.a.i_2;
import b.m.a.p;

import app.selrovex.db.AppUtils;
import app.tab.GenreFragment;
import app.tab.IndexFragment;
import app.tab.IndexTabFragment;
import app.tab.RecentsFragment;
import app.tab.SearchTabFragment;
import app.tab.SongIndexFragment;

import java.util.ArrayList;

public class MainPagerAdapter extends p {

    public final ArrayList<String> titles = new ArrayList<String>() {{
        add("Malayalam Songs");
        add("English Songs");
        if (AppUtils.isSearchEnabled()) add("Search");
        if (AppUtils.isGenresEnabled()) add("Genres");
        if (AppUtils.isVideosEnabled()) add("Videos");

        if (AppUtils.isRecentSongsEnabled()) add("Recent");
    }};

    public final ArrayList<Fragment> fragments = new ArrayList<Fragment>() {{
        add(new SongIndexFragment());
        add(new IndexFragment());
        if (AppUtils.isSearchEnabled()) add(new SearchTabFragment());
        if (AppUtils.isGenresEnabled()) add(new GenreFragment());
        if (AppUtils.isVideosEnabled()) add(new IndexTabFragment());


        if (AppUtils.isRecentSongsEnabled()) add(new RecentsFragment());
    }};


    public MainPagerAdapter(i_2 fm) {
        super(fm);
    }

    @Override
    public int c() {
        return titles.size();
    }

    @Override
    public CharSequence d(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment l(int position) {
        return fragments.get(position);
    }

}
