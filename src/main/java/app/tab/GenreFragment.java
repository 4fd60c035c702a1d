/*
 * Lists every category from SongRepository.getCategories as cards that swing in from the bottom.
 * The CategoryAdapter is wrapped in a SwingBottomInAnimationAdapter, and only that wrapper is
 * given to the list view. The rest of onCreateView styles the list and starts the ad banner.
 */
package app.tab;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.nhaarman.listviewanimations.util.AbsListViewWrapper;

import app.adapters.CategoryAdapter;
import app.selrovex.db.AppUtils;
import app.selrovex.db.SongRepository;

import sam.selrovex.malayalam.R;

public class GenreFragment extends Fragment implements View.OnClickListener {

    /**
     * The inner adapter; the list view holds only the animation wrapper around it.
     */
    public CategoryAdapter adapter;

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
        View v = inflater.inflate(R.layout.fragment_tab_genre, container, false);
        ListView listView = (ListView) v.findViewById(R.id.list_view);
        listView.setBackgroundResource(R.color.transparent);
        this.adapter = new CategoryAdapter(getContext(), SongRepository.getCategories());
        SwingBottomInAnimationAdapter swingBottomAnimationAdapter = new SwingBottomInAnimationAdapter(this.adapter);
        // The animator reaches the list through this wrapper, which is attached before setAdapter;
        // the first row animation waits 300 ms.
        swingBottomAnimationAdapter.setListViewWrapper(new AbsListViewWrapper(listView));
        swingBottomAnimationAdapter.getViewAnimator().setInitialDelayMillis(300);
        listView.setClipToPadding(false);
        // With no divider drawable, the 8 dp divider height just leaves a gap between cards. It is
        // converted to pixels for the screen density, so 8 dp becomes 16 px at density 2.
        listView.setDivider(null);
        listView.setDividerHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, getResources().getDisplayMetrics()));
        listView.setFadingEdgeLength(0);
        listView.setFitsSystemWindows(true);
        // Adds 12 dp of padding on every side. Because clipping to padding is off, rows still draw
        // inside that margin while scrolling, and the scrollbar sits over the padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, getResources().getDisplayMetrics());
        listView.setPadding(padding, padding, padding, padding);
        listView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        listView.setAdapter(swingBottomAnimationAdapter);
        AdView mAdView = (AdView) v.findViewById(R.id.adView);
        getString(R.string.ad);
        AppUtils.initAdView(mAdView);
        return v;
    }
}
