/*
 * Shows the recently opened songs in an animated list, with an ad banner and a theme background.
 * The recent list is first stored in the shared SongRepository.searchResults and then handed to
 * the list. Any screen that indexes that shared list by position, as SongFragment does, then
 * resolves against these recent songs.
 */
package app.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import app.selrovex.db.AppUtils;
import app.selrovex.db.SongRepository;
import app.selrovex.db.ThemeColors;

import sam.selrovex.malayalam.R;

public class RecentsFragment extends Fragment implements View.OnClickListener {
    public DynamicListView listView;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_recents, container, false);
        this.listView = (DynamicListView) view.findViewById(R.id.dynamic_listview);
        // Replaces whatever list was held there before, so this assignment has to happen before
        // any song page opened from this screen reads the shared list.
        SongRepository.searchResults = SongRepository.getRecentSongs();
        AppUtils.setupSongList(getContext(), this.listView, SongRepository.searchResults, false);
        AdView mAdView = (AdView) view.findViewById(R.id.adView);
        getString(R.string.ad);
        AppUtils.initAdView(mAdView);
        view.findViewById(R.id.recentsBg).setBackgroundResource(ThemeColors.getRecentsBgColor());
        return view;
    }
}
