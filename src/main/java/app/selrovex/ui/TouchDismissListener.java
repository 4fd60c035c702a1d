/*
 * Dismisses the owner's action on any touch and returns true, which consumes the event so the view
 * does no further handling of it.
 */
package app.selrovex.ui;

import android.view.MotionEvent;
import android.view.View;

import sam.songbook.malayalam.SongActivity;

public class TouchDismissListener implements View.OnTouchListener {
    public final SongActivity.TouchOwner owner;

    public TouchDismissListener(SongActivity.TouchOwner owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // owner.action is read at touch time, so the action the owner holds at that moment is the
        // one dismissed.
        owner.action.dismiss();
        return true;
    }
}
