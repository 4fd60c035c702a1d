/*
 * Lists the entries of SongRepository.songBooks, each with a title, a subtitle and a remote icon,
 * and opens an entry when its row is tapped. The count, the items and the ids all read the shared
 * list at call time, so the adapter has to be notified whenever that list changes. An entry of
 * type 0 or 1 first tries a market details link for its package and falls back to its url when
 * nothing handles that link. Any other type goes straight to its url.
 */
package app.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.selrovex.db.AppUtils;
import app.selrovex.db.ImageOptions;
import app.selrovex.db.SongRepository;
import app.model.AppInfo;

import sam.selrovex.malayalam.R;

public class AppListAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public Context context;

    public AppListAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return SongRepository.songBooks.size();
    }

    @Override
    public Object getItem(int position) {
        return SongRepository.songBooks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the entry's type, so ids are unique only when the types are.
        return SongRepository.songBooks.get(position).type;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so each bind builds
        // fresh views.
        View row = inflater.inflate(R.layout.list_item_app, parent, false);
        ImageView img = row.findViewById(R.id.appImage);
        TextView appTitle = row.findViewById(R.id.appTitle);
        TextView appSubtitle = row.findViewById(R.id.appSubtitle);

        final AppInfo appInfo = SongRepository.songBooks.get(position);

        appTitle.setText(appInfo.title);
        appSubtitle.setText(appInfo.subtitle);

        ImageOptions.displayImage(img, appInfo.iconUrl, null);

        // The title is 4 above the base font size and the subtitle uses the base size, for example
        // 20 and 16 with a base of 16.
        appTitle.setTextSize(AppUtils.getFontSize() + 4);
        appSubtitle.setTextSize(AppUtils.getFontSize());

        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appInfo.type == 0 || appInfo.type == 1) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appInfo.packageName));
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(appInfo.url));
                        context.startActivity(i);
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appInfo.url));
                    context.startActivity(intent);
                }
            }
        });

        return row;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
