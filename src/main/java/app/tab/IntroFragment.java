/*
 * Fills one page of an intro pager from the shared `SongRepository.history` list. `onCreate` reads
 * the page index from the `"position"` argument, which must be set, and `onCreateView` then uses
 * that entry's background colour, image, title, subtitle and text colour.
 */
package app.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.model.HistoryEntry;
import app.selrovex.db.SongRepository;

import androidx.core.view.ViewCompat;

import sam.songbook.malayalam.R;

public class IntroFragment extends Fragment {

    public LinearLayout container;
    public TextView title;
    public TextView subtitle;
    public ImageView image;

    public int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_intro, container, false);

        this.container = (LinearLayout) view.findViewById(R.id.tutorial_container);
        image = (ImageView) view.findViewById(R.id.imgTutorial);
        title = (TextView) view.findViewById(R.id.title);
        subtitle = (TextView) view.findViewById(R.id.subtitle);

        HistoryEntry history = SongRepository.history.get(position);

        // `backgroundColor` is a colour resource id resolved through `ContextCompat`, while
        // `textColor` is passed to `setTextColor` as is, so it is used directly as a colour value.
        this.container.setBackgroundColor(ContextCompat.getColor(getContext(), history.backgroundColor));
        this.container.invalidate();
        image.setImageResource(history.imageResource);
        title.setText(history.title);
        title.setTextColor(history.textColor);
        subtitle.setText(history.subtitle);
        subtitle.setTextColor(history.textColor);
        ViewCompat.setElevation(view, 50.0F);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before `onCreateView` in the fragment lifecycle, so `position` is already set when
        // the view is built.
        this.position = getArguments().getInt("position");
    }
}
