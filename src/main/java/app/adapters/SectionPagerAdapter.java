package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.selrovex.db.AppUtils;
import app.tab.SongGroupFragment;

import b.m.a.i_2;
import b.m.a.p;

import java.util.ArrayList;

public class SectionPagerAdapter extends p {

    /**
     * Titles of the song group pages
     */
    public static ArrayList<String> titles;

    public SectionPagerAdapter(i_2 fragmentMgr) {
        super(fragmentMgr);
        titles = AppUtils.getSongGroupNames();
    }

    @Override
    public Fragment l(int position) {
        // Called to instantiate the fragment for the given page.
        // Return a SongGroupFragment for the given position.
        Fragment fragment = new SongGroupFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int c() {
        return titles.size();
    }

    @Override
    public CharSequence d(int position) {
        return titles.get(position);
    }
}
