package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.selrovex.db.AppUtils;
import app.tab.SongGroupFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class SectionPagerAdapter extends FragmentPagerAdapter {

    /**
     * Titles of the song group pages
     */
    public static ArrayList<String> titles;

    public SectionPagerAdapter(FragmentManager fragmentMgr) {
        super(fragmentMgr);
        titles = AppUtils.getSongGroupNames();
    }

    @Override
    public Fragment getItem(int position) {
        // Called to instantiate the fragment for the given page.
        // Return a SongGroupFragment for the given position.
        Fragment fragment = new SongGroupFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
