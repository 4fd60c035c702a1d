/*
 * Holds the name label and radio button of one track row, so the adapter can rebind a recycled row
 * without looking its views up again.
 */
package cast.framework.media.internal;

import android.widget.RadioButton;
import android.widget.TextView;

public final class TrackViewHolder {
    public final TextView nameView;
    public final RadioButton radioButton;

    public TrackViewHolder(TrackListAdapter trackListAdapter, TextView textView, RadioButton radioButton2) {
        this.nameView = textView;
        this.radioButton = radioButton2;
    }
}
