package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.selrovex.db.AppUtils;

import java.util.ArrayList;

import sam.songbook.malayalam.R;

/**
 * List Adapter to display song stanza in a list
 */
public class StanzaAdapter extends BaseAdapter {

    /**
     * Remember our context.
     */
    public Context context;

    /**
     * Custom list view layout.
     * LayoutInflater is a class that can be used to create instances of View objects from layout XML files.
     */
    public LayoutInflater inflater;

    /**
     * List to hold all the song stanza
     */
    public ArrayList<String> items;

    /**
     * Constructor to initialise context and
     * objects to retain all the required data for inflating the items
     *
     * @param context current context
     * @param items   list of song stanza
     */
    public StanzaAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    /**
     * How many items are in the data set represented by this Adapter.
     *
     * @return Count of items.
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Get the data item associated with the specified position in the data set.
     *
     * @param position Position of the item whose data we want within the adapter's
     *                 data set.
     * @return The data at the specified position.
     */
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Get the row id associated with the specified position in the list.
     *
     * @param position The position of the item within the adapter's data set whose row id we want.
     * @return the position: the stanzas of a slide show do not change
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Indicate whether the item ids are stable across changes to the
     * underlying data.
     * @return true/false
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Get a View that displays the data at the specified position in the data set.
     * You can either create a View manually or inflate it from an XML layout file.
     *
     * @param position    The position of the item within the adapter's data set of the item whose view we want.
     * @param convertView The old view to reuse, if possible
     * @param parent parent
     * @return view
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View row ;

        row = inflater.inflate(R.layout.list_item_stanza, parent, false);

        TextView text = row.findViewById(R.id.text);
        text.setText(items.get(position));
        if(AppUtils.getDefaultTypeface() != null) {
            text.setTypeface(AppUtils.getDefaultTypeface());
        }
        text.setTextSize(AppUtils.getFontSize());

        return row;
    }

}
