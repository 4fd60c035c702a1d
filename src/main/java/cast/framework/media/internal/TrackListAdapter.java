/*
 * Backs a single-choice list of media tracks shown as radio-button rows and tracks which position
 * is selected. Each row is built once with a holder stored in its view tag and reused after that.
 * Clicking a row reads the position stored on its radio button, records it and redraws the list so
 * that only that row is checked. A row's label falls back from the track name to a captions label,
 * then the display name of the track's language, then a numbered default.
 */
package cast.framework.media.internal;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import support.utils.Preconditions;

import play.services.client.core.cast.framework.Ids;
import play.services.client.core.cast.framework.Layouts;
import play.services.client.core.cast.framework.Strings;

import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class TrackListAdapter extends ArrayAdapter<MediaTrack> implements View.OnClickListener {
    public final Context context;
    /**
     * Holds the selected row position. -1, or any value outside the list, means nothing is
     * selected, and getSelectedTrack returns null in that case.
     */
    public int selectedIndex = -1;

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        String str;
        TrackViewHolder trackViewHolder;
        Object systemService;
        // A new row gets its holder created once and stored as its tag; a recycled row reuses the
        // holder it already has.
        if (view == null) {
            systemService = this.context.getSystemService("layout_inflater");
            view = ((LayoutInflater) systemService).inflate(Layouts.cast_tracks_chooser_dialog_row_layout, viewGroup, false);
            trackViewHolder = new TrackViewHolder(this, (TextView) view.findViewById(Ids.text), (RadioButton) view.findViewById(Ids.radio));
            view.setTag(trackViewHolder);
        } else {
            trackViewHolder = (TrackViewHolder) view.getTag();
        }
        Locale locale = null;
        if (trackViewHolder == null) {
            return null;
        }
        // The position is stored on the radio button so that onClick can recover it through the
        // row's holder.
        trackViewHolder.radioButton.setTag(Integer.valueOf(i));
        trackViewHolder.radioButton.setChecked(this.selectedIndex == i);
        // The whole row is the click target, which is why onClick reads the holder from the
        // clicked view's tag.
        view.setOnClickListener(this);
        MediaTrack item = getItem(i);
        str = item.getName();
        if (TextUtils.isEmpty(str)) {
            // An unnamed track whose subtype is 2 is labelled with the closed-captions string.
            if (item.getSubtype() == 2) {
                str = this.context.getString(Strings.cast_tracks_chooser_dialog_closed_captions);
            } else if (!TextUtils.isEmpty(item.getLanguage())) {
                String str3 = item.getLanguage();
                if (str3 != null) {
                    // On older platforms the tag is split on hyphens by hand: "en-US" gives
                    // language "en" and country "US", while "fr" gives a locale with only a
                    // language.
                    if (Preconditions.isAtLeastLollipop()) {
                        locale = Locale.forLanguageTag(str3);
                    } else {
                        String[] split = str3.split("-");
                        locale = split.length == 1 ? new Locale(split[0]) : new Locale(split[0], split[1]);
                    }
                }
                str = locale.getDisplayLanguage();
                if (TextUtils.isEmpty(str)) {
                    // Default labels count rows from one, so position 0 is shown as track 1.
                    str = this.context.getString(Strings.cast_tracks_chooser_dialog_default_track_name, Integer.valueOf(i + 1));
                }
            } else {
                str = this.context.getString(Strings.cast_tracks_chooser_dialog_default_track_name, Integer.valueOf(i + 1));
            }
        }
        trackViewHolder.nameView.setText(str);
        return view;
    }

    public TrackListAdapter(Context context2, List<MediaTrack> list, int i) {
        // A null list is replaced with an empty one, so the adapter always has a backing list.
        super(context2, Layouts.cast_tracks_chooser_dialog_row_layout, list == null ? new ArrayList() : list);
        this.context = context2;
        this.selectedIndex = i;
    }

    public final MediaTrack getSelectedTrack() {
        int i = this.selectedIndex;
        if (i < 0 || i >= getCount()) {
            return null;
        }
        return getItem(this.selectedIndex);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A click replaces the selection instead of toggling it, and notifyDataSetChanged rebinds
        // the rows so the previously selected row is unchecked.
        this.selectedIndex = ((Integer) ((TrackViewHolder) view.getTag()).radioButton.getTag()).intValue();
        notifyDataSetChanged();
    }
}
