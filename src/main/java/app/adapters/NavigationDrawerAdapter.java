/*
 * Shows drawer menu entries from SongRepository.getMenuItems, each as an icon text and a title,
 * with the separator and row backgrounds chosen from the app theme. The list reference is taken
 * once in the constructor, so the drawer reflects later changes only through that same list object
 * or a new adapter. Rows are recycled through a DrawerItemHolder kept in the row's tag.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import app.selrovex.db.AppUtils;
import app.selrovex.db.SongRepository;
import app.selrovex.db.ThemeColors;
import app.model.DrawerItem;

import sam.selrovex.malayalam.R;

public class NavigationDrawerAdapter extends BaseAdapter {
    public List<DrawerItem> items;
    public LayoutInflater inflater;
    public Context context;

    public NavigationDrawerAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items = SongRepository.getMenuItems();
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the drawer item's own id.
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        DrawerItemHolder holder;

        if (row == null) {
            row = this.inflater.inflate(R.layout.list_view_item_navigation_drawer_media, parent, false);

            holder = new DrawerItemHolder();
            holder.icon = row.findViewById(R.id.list_item_navigation_drawer_media_icon);
            holder.title = row.findViewById(R.id.list_item_navigation_drawer_media_title);

            row.setTag(holder);
        } else {
            holder = (DrawerItemHolder) row.getTag();
        }

        DrawerItem drawerItem = items.get(position);

        // The icon is a TextView filled from the string resource iconResId, not an image.
        holder.icon.setText(context.getString(drawerItem.iconResId));
        holder.title.setText(drawerItem.title);
        holder.icon.setTextColor(context.getResources().getColor(ThemeColors.getIconColor()));
        holder.title.setTextColor(context.getResources().getColor(ThemeColors.getTitleColor()));

        // The separator is looked up on every bind because the holder does not keep it.
        View topSep = row.findViewById(R.id.list_separator);
        // The separator uses grey 400 for Light, grey 900 for Dark and grey 700 for any other
        // theme name.
        switch (AppUtils.getAppTheme()) {
            case "Light":
                topSep.setBackgroundResource(R.color.main_color_grey_400);
                break;
            case "Dark":
                topSep.setBackgroundResource(R.color.main_color_grey_900);
                break;
            default:
                topSep.setBackgroundResource(R.color.main_color_grey_700);
                break;
        }

        // The row background follows the same three-way theme choice, and any unknown theme name
        // gets the default background.
        switch (AppUtils.getAppTheme()) {
            case "Light":
                row.setBackgroundResource(R.color.drawer_list_item_light_bg);
                break;
            case "Dark":
                row.setBackgroundResource(R.color.drawer_list_item_dark_bg);
                break;
            default:
                row.setBackgroundResource(R.color.drawer_list_item_default_bg);
                break;
        }

        return row;
    }

    /**
     * Keeps the icon and title views of an inflated row.
     */
    public static class DrawerItemHolder {
        public TextView icon;
        public TextView title;
    }
}
