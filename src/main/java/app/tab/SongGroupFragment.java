/*
 * Shows the songs in one saved song group. The group at the "position" argument is read from the
 * AppData.songGroups JSON, and its song ids are joined into a comma list.
 * SongDatabase.querySongsByIds loads those songs, sorted when the sort setting is on, and the
 * result goes to the animated list through AppUtils.setupSongList.
 */
package app.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import app.model.SongItem;
import app.selrovex.db.AppData;
import app.selrovex.db.AppUtils;
import app.selrovex.db.SongDatabase;
import app.selrovex.db.ThemeColors;

import sam.selrovex.malayalam.R;

public class SongGroupFragment extends Fragment implements View.OnClickListener {
    public int position;
    public DynamicListView listView;
    public ArrayList<SongItem> songs = null;

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index into AppData.songGroups; it must be in the arguments before onCreate runs.
        this.position = getArguments().getInt("position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_song_group, container, false);
        this.listView = (DynamicListView) view.findViewById(R.id.dynamic_listview);
        view.findViewById(R.id.listContainer).setBackgroundResource(ThemeColors.getListBgColor());
        this.listView.setBackgroundResource(ThemeColors.getRecentsBgColor());
        boolean sort = AppUtils.isSortedEnabled();
        try {
            SongDatabase songDatabase = AppData.database;
            String tmp = "";
            JSONArray songArray = (JSONArray) AppData.songGroups.getJSONObject(this.position).get("songs");
            try {
                // Each id is followed by a comma, and the last comma is cut off below, so [5, 9,
                // 12] gives "5,9,12". An error partway keeps the ids read so far, and an empty
                // array gives "".
                for (int i = 0; i < songArray.length(); i++) {
                    tmp = tmp + songArray.get(i).toString() + ",";
                }
            } catch (JSONException e) {
            }
            if (!tmp.equals("")) {
                tmp = tmp.substring(0, tmp.length() - 1);
            }
            // If reading the group throws, songs stays null and null reaches setupSongList.
            this.songs = songDatabase.querySongsByIds(tmp, sort);
        } catch (JSONException e2) {
        }
        // The last flag passed is the inverse of the sort setting.
        AppUtils.setupSongList(getContext(), this.listView, this.songs, !sort);
        return view;
    }
}
