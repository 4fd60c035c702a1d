package app.tab;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.model.SongItem;
import app.selrovex.db.AppData;
import app.selrovex.db.AppUtils;
import app.selrovex.db.SongRepository;

import java.util.ArrayList;

import sam.selrovex.malayalam.R;

/**
 * The "Search" tab: a search box; the songs whose title starts with the typed text are listed
 * (SongDatabase.searchByTitle, which also makes them SongRepository.searchResults), and a row
 * opens SongActivity like the other song lists.
 */
public class SearchTabFragment extends Fragment {
    public ListView listView;
    public ArrayList<SongItem> results;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tab_search, container, false);
        listView = (ListView) v.findViewById(R.id.list_view);
        EditText searchBox = (EditText) v.findViewById(R.id.txtSearch);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        return v;
    }

    public void search(String query) {
        String text = query.trim();
        results = text.isEmpty() ? new ArrayList<SongItem>() : AppData.database.searchByTitle(text);
        AppUtils.setupSongList(getContext(), listView, results, false);
    }

    /** Shown again (like the Recent tab): its rows open from its own results, which other lists may have replaced. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && results != null) SongRepository.searchResults = results;
    }
}
