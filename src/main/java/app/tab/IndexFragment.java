/*
 * Shows a grid of the roman letters from SongRepository.romanLetters through AlphabetGridAdapter,
 * with the index title tinted by the current theme; it uses the same layout as SongIndexFragment,
 * which picks its letter set from the romanised setting.
 */
package app.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.adapters.AlphabetGridAdapter;
import app.selrovex.db.SongRepository;
import app.selrovex.db.ThemeColors;

import sam.selrovex.malayalam.R;

public class IndexFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tab_song_index, container, false);
        ((GridView) v.findViewById(R.id.grid_index)).setAdapter(new AlphabetGridAdapter(getActivity(), SongRepository.romanLetters));
        ((TextView) v.findViewById(R.id.txtIndexTitle)).setTextColor(getResources().getColor(ThemeColors.getIndexTitleColor()));
        return v;
    }
}
