/*
 * Moves the slide show pager to the tapped item's position and hides the stanza container. The
 * list's positions are used directly as page indices.
 */
package app.selrovex.ui;

import android.view.View;
import android.widget.AdapterView;

import sam.songbook.malayalam.SlideShowActivity;

public class SlideShowItemClickListener implements AdapterView.OnItemClickListener {

    public final SlideShowActivity activity;

    public SlideShowItemClickListener(SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.pager.setCurrentItem(position);
        activity.stanzaContainer.setVisibility(View.GONE);
    }
}
