package app.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.adapters.AlphabetGridAdapter;
import app.selrovex.db.AppUtils;
import app.selrovex.db.SongRepository;
import app.selrovex.db.ThemeColors;

import sam.selrovex.malayalam.R;

/**
 * The "Videos" tab: a letter grid; a letter opens MediaSongListActivity with the songs that have
 * a video (AlphabetGridAdapter's Videos case picks the same letter lists).
 */
public class IndexTabFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tab_song_index, container, false);
        ((GridView) v.findViewById(R.id.grid_index)).setAdapter(new AlphabetGridAdapter(getActivity(), AppUtils.isRomanised() ? SongRepository.romanConsonants : SongRepository.malayalamConsonants));
        ((TextView) v.findViewById(R.id.txtIndexTitle)).setTextColor(getResources().getColor(ThemeColors.getIndexTitleColor()));
        return v;
    }
}
