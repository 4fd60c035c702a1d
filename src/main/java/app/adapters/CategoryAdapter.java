/*
 * Shows Category cards, each with a title, an image, a subtitle built from a related category and
 * the song count, and a share button. Rows are recycled through a CategoryViewHolder kept in the
 * row's tag. The share button carries its current position in its own tag, so the single
 * adapter-wide onClick can find the category. Tapping a row opens CategoryTabActivity with the
 * category's type and the row's position, and tapping share passes the category to
 * AppUtils.shareSongGroup.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.selrovex.db.AppUtils;
import app.selrovex.db.ImageOptions;
import app.selrovex.db.SongRepository;
import app.selrovex.db.ThemeColors;
import app.model.Category;

import sam.songbook.malayalam.CategoryTabActivity;
import sam.selrovex.malayalam.R;

public class CategoryAdapter extends ArrayAdapter<Category> implements View.OnClickListener {

    public LayoutInflater inflater;

    public CategoryAdapter(Context context, List<Category> categoryList) {
        super(context, 0, categoryList);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the category's own id.
        return getItem(position).id;
    }

    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        CategoryAdapter.CategoryViewHolder holder;
        if (row == null) {
            row = this.inflater.inflate(R.layout.list_item_category, parent, false);

            holder = new CategoryAdapter.CategoryViewHolder();
            holder.icon = row.findViewById(R.id.list_item_google_cards_media_image);
            holder.artist = row.findViewById(R.id.list_item_google_cards_media_artist_name);
            holder.subtitle = row.findViewById(R.id.category_subtitle);
            holder.text = row.findViewById(R.id.list_item_google_cards_media_text);
            holder.share = row.findViewById(R.id.list_item_google_cards_media_share);

            // The share listener is attached only once, when the row is created. On reuse only the
            // position tag changes.
            holder.share.setOnClickListener(this);

            row.setTag(holder);
        } else {
            holder = (CategoryAdapter.CategoryViewHolder) row.getTag();
        }

        // The tag is set again on every bind. Otherwise a recycled row's share button would still
        // point at the position that row showed before.
        holder.share.setTag(position);

        // The text view is hidden on every bind, so this card layout never shows it.
        holder.text.setVisibility(View.GONE);

        final Category category = getItem(position);

        holder.artist.setText(category.getTitle());
        String url = AppUtils.getCdnImageUrl(category.type, category.id);
        ImageOptions.displayImage(holder.icon, url, null);

        // The prefix starts empty. A category of another type, or one whose refId finds no match,
        // shows only the song count.
        String subtitlePrefix = "";
        if (AppUtils.getDefaultTypeface() != null) {
            holder.artist.setTypeface(AppUtils.getDefaultTypeface());
            holder.subtitle.setTypeface(AppUtils.getDefaultTypeface());
        }

        // With the Malayalam font, only the title gets the Malayalam typeface and a size of
        // base+2. Other fonts get base+4, and the subtitle keeps the default typeface in both
        // cases.
        if (AppUtils.isMalayalamFont()) {
            holder.artist.setTypeface(AppUtils.getTypeface(true));
            holder.artist.setTextSize(AppUtils.getFontSize() + 2);
        } else {
            holder.artist.setTextSize(AppUtils.getFontSize() + 4);
        }

        // Type 0 looks up its refId in filteredCategories and labels the match "Artist". Type 1
        // looks it up in categories and labels it "Album". For example, a type 1 category with 12
        // songs whose refId matches an album titled X gets the subtitle "Album: X | 12 Songs".
        if (category.type == 0) {
            Category artist = SongRepository.findById(SongRepository.filteredCategories, category.refId);
            if (artist != null) {
                subtitlePrefix = new StringBuilder().append("Artist: ").append(artist.getTitle()).append(" | ").toString();
            }
        } else if (category.type == 1) {
            Category album = SongRepository.findById(SongRepository.categories, category.refId);
            if (album != null) {
                subtitlePrefix = new StringBuilder().append("Album: ").append(album.getTitle()).append(" | ").toString();
            }
        }


        String subtitle = new StringBuilder().append(subtitlePrefix).append(category.songCount).append(" Songs").toString();
        holder.subtitle.setText(subtitle);

        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CategoryTabActivity.class);
                intent.putExtra("category", category.type);
                // The "index" extra is the row's position in this adapter, not the category id.
                intent.putExtra("index", position);
                getContext().startActivity(intent);
            }
        });

        // Set all theme related colors here.
        row.setBackgroundResource(ThemeColors.getListItemBackground());
        holder.artist.setTextColor(getContext().getResources().getColor(ThemeColors.getPrimaryTextColor()));
        holder.subtitle.setTextColor(getContext().getResources().getColor(ThemeColors.getPrimaryTextColor()));
        holder.share.setTextColor(getContext().getResources().getColor(ThemeColors.getPrimaryTextColor()));
        return row;
    }

    @Override
    public void onClick(View v) {
        // The position comes from the tag set in getView. Only the share button's id is handled,
        // and clicks from views with any other id do nothing.
        int position = (Integer) v.getTag();
        Category category = getItem(position);
        switch (v.getId()) {
            case R.id.list_item_google_cards_media_share:
                AppUtils.shareSongGroup(category, getContext());
                break;
        }
    }

    /**
     * Keeps a row's child views so findViewById runs once per inflated row rather than once per
     * bind.
     */
    public static class CategoryViewHolder {
        public ImageView icon;
        public TextView artist;
        public TextView subtitle;
        public TextView text;
        public TextView share;
    }
}
