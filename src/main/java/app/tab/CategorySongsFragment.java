/*
 * Shows one category's songs. onCreateView loads the category's CDN image and queries the songs
 * table for rows whose album, artist or genre column equals the category id. It fills the animated
 * list through AppUtils.setupSongList, then starts the ad banner and sets the theme background.
 * The category is read from the static field, so a caller must assign it before the view is
 * created.
 */
package app.tab;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import app.model.Category;
import app.selrovex.db.AppData;
import app.selrovex.db.AppUtils;
import app.selrovex.db.ImageOptions;
import app.selrovex.db.SongDatabase;
import app.selrovex.db.ThemeColors;

import sam.selrovex.malayalam.R;

public class CategorySongsFragment extends Fragment implements View.OnClickListener {
    /**
     * Shared static input read by onCreateView; it has to hold a category by then, since its type
     * and id are read directly.
     */
    public static Category category;
    public static DynamicListView listView;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments().getInt("position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_songs, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.fragment_shop_image);
        String imgUrl = AppUtils.getCdnImageUrl(category.type, category.id);
        ImageOptions.displayImage(imageView, imgUrl, null);
        listView = (DynamicListView) view.findViewById(R.id.dynamic_listview);
        Context context = getContext();
        DynamicListView dynamicListView = listView;
        SongDatabase songDatabase = AppData.database;
        // The type picks the column: 0 is album, 1 is artist, 2 is genre, and any other value
        // gives an empty column name. For type 1 and id 7 the query ends "where artist=7 order by
        // title".
        String str = category.type == 2 ? "genre" : category.type == 0 ? "album" : category.type == 1 ? "artist" : "";
        int i = category.id;
        AppUtils.setupSongList(context, dynamicListView, songDatabase.querySongs("select id, title, youtube from songs where " + str + "=" + i + " order by title"), false);
        AdView mAdView = (AdView) view.findViewById(R.id.adView);
        getString(R.string.ad);
        AppUtils.initAdView(mAdView);
        view.findViewById(R.id.viewBg).setBackgroundResource(ThemeColors.getSongBgColor());
        return view;
    }
}
