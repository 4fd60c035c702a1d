package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.Placeholder;
import app.selrovex.db.ImageOptions;
import app.selrovex.db.SongRepository;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import sam.songbook.malayalam.R;

public class NewsAdapter extends ArrayAdapter<Placeholder> implements View.OnClickListener {

    /**
     * Custom list view layout.
     * LayoutInflater is a class that can be used to create instances of View objects from layout XML files.
     */
    public LayoutInflater inflater;

    /**
     * List View Holder
     * Keeps the image, the text views and the like and share buttons
     * of a list_item_newsfeed row in the View's tag so that recycled
     * rows need no findViewById() lookups.
     */
    public static class ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView date;
        public TextView description;
        public TextView likes;
        public TextView likeButton;
        public TextView shareButton;
    }

    /**
     * Constructor to initialise context and
     * objects to retain all the required data for inflating the items
     *
     * @param context current context
     * @param items   list of posts
     */
    public NewsAdapter(Context context, List<Placeholder> items) {
        super(context, 0, items);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View row = convertView;
        final ViewHolder holder;

        if (row == null) {
            //no cache so inflate the layout:
            row = inflater.inflate(R.layout.list_item_newsfeed, parent, false);

            //create view holder to store references to the child views we want to bind data to
            //so we don't need to call findViewById() frequently
            holder = new ViewHolder();
            holder.title = row.findViewById(R.id.txtTitle);
            holder.date = row.findViewById(R.id.txtDate);
            holder.description = row.findViewById(R.id.txtDescription);
            holder.likes = row.findViewById(R.id.txtLikes);
            holder.image = row.findViewById(R.id.imgPost);
            holder.likeButton = row.findViewById(R.id.btnLike);
            holder.shareButton = row.findViewById(R.id.btnShare);
            holder.likes = row.findViewById(R.id.txtLikes);

            holder.likeButton.setOnClickListener(this);
            holder.shareButton.setOnClickListener(this);

            row.setTag(holder);

        } else {
            //layout is cached
            //get view holder back...much faster than inflate
            holder = (ViewHolder) row.getTag();

        }

        //get data item for this position
        final Placeholder placeholder=getItem(position);

        //load image
        ImageOptions.displayImage(holder.image, placeholder.getImage(), null);

        //set title
        holder.title.setText(placeholder.getTitle());

        //set publish date
        holder.date.setText("Published on " + new SimpleDateFormat(
                "dd MMM, yyyy HH:mm:ss").format(new Date(placeholder.getCreated())));

        //set description
        holder.description.setText(placeholder.getDescription());

        //set likes count
        holder.likes.setText("(" + 0 + " Likes)");

        //Set position to button like and share
        holder.likeButton.setTag(position);
        holder.shareButton.setTag(position);

        //Hide like button and likes count
        holder.likeButton.setVisibility(View.INVISIBLE);
        holder.likes.setVisibility(View.INVISIBLE);

        //Click handler: open the post link
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(placeholder.getLink());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);
            }
        });

        return row;
    }

    @Override
    public long getItemId(int position) {
        final Placeholder placeholder=getItem(position);
        return placeholder.getId();
    }

    @Override
    public void onClick(View v) {
        int position=(int) v.getTag();
        //Get the post based on position
        SongRepository.newsPosts.get(position);
    }
}
