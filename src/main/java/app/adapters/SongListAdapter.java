package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.SongItem;
import app.selrovex.db.AppData;
import app.selrovex.db.AppUtils;
import app.selrovex.db.Base64Helper;
import app.selrovex.db.ImageOptions;
import app.selrovex.db.SongRepository;
import app.selrovex.db.ThemeColors;

import c.e.b.c.a.g.n;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sam.songbook.malayalam.BasicSongListActivity;
import sam.songbook.malayalam.LowerThirdController;
import sam.songbook.malayalam.MainActivity;
import sam.songbook.malayalam.MediaBasicActivity;
import sam.songbook.malayalam.MediaSongActivity;
import sam.songbook.malayalam.R;
import sam.songbook.malayalam.SlideShowActivity;
import sam.songbook.malayalam.SongActivity;
import sam.songbook.malayalam.SongGroupActivity;
import com.balysv.materialripple.MaterialRippleLayout;

/**
 * List Adapter to display song details in a list
 */
public class SongListAdapter extends BaseAdapter implements com.nhaarman.listviewanimations.util.Swappable {

    /**
     * Remember our context so we can use it to inflate views.
     */
    public static Context context;

    /**
     * Custom list view layout.
     * LayoutInflater is a class that can be used to create instances of View objects from layout XML files.
     */
    public LayoutInflater inflater;

    /**
     * List to hold all the song object
     */
    public ArrayList<SongItem> songs;

    /**
     * List View Holder
     * Keeps the image, the title text, the action buttons and the drag handle
     * of a row in the View's tag so that recycled rows need no
     * findViewById() lookups.
     */
    public static class ViewHolder {
        public ImageView image;
        public TextView text;
        public TextView addButton;
        public TextView downloadButton;
        public TextView slideshowButton;
        public TextView deleteButton;
        public TextView shareButton;
        public TextView youTubeButton;
        public MaterialRippleLayout dragLayout;
    }

    /**
     * Constructor to initialise context and
     * objects to retain all the required data for inflating the items
     *
     * @param context context
     * @param items   list of song items
     */
    public SongListAdapter(Context context, ArrayList<SongItem> items, boolean isSearchAdapter) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.songs = items;
    }

    /**
     * How many items are in the data set represented by this Adapter.
     *
     * @return Count of items.
     */
    @Override
    public int getCount() {
        return songs.size();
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
        return songs.get(position);
    }

    /**
     * Get the row id associated with the specified position in the list.
     *
     * @param position The position of the item within the adapter's data set whose row id we want.
     * @return The id of the item at the specified position.
     */
    @Override
    public long getItemId(int position) {
        final SongItem item = songs.get(position);
        return item.id;
    }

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
     * @param parent      parent
     * @return view
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View row = convertView;
        final ViewHolder holder;

        if (row == null) {
            //no cache so inflate the layout:
            int listType=MainActivity.selectedTabIndex;
            int layout= R.layout.list_item_song_basic;
            if (listType == 4)
                layout= R.layout.list_item_song_media;
            else if (listType == 8)
                layout= R.layout.list_item_song_group;
            row = inflater.inflate(layout, parent, false);

            //create view holder to store references to the child views we want to bind data to
            //so we don't need to call findViewById() frequently
            holder = new ViewHolder();
            holder.image = row.findViewById(R.id.image);
            holder.text = row.findViewById(R.id.text);
            holder.addButton = row.findViewById(R.id.btnAdd);
            holder.downloadButton = row.findViewById(R.id.btnDownload);
            holder.slideshowButton = row.findViewById(R.id.btnSlideshow);
            holder.deleteButton = row.findViewById(R.id.btnDelete);
            holder.shareButton = row.findViewById(R.id.btnShare);
            holder.youTubeButton = row.findViewById(R.id.btnYouTube);
            holder.dragLayout = row.findViewById(R.id.btnDrag);

            //create view holder to store reference to child views
            row.setTag(holder);

        } else {
            //layout is cached
            //get view holder back...much faster than inflate
            holder = (ViewHolder) row.getTag();
        }

        //get data item for this position
        final SongItem song=songs.get(position);

        ImageView imageView = holder.image;

        if (imageView != null) {
            String path= MainActivity.appContext.getString(R.string.yt_thumb_img_url);
            String ytId=MainActivity.selectedTabIndex == 4 ? song.youtubeId : song.audioId;
            String imgPath = path + ytId + "/0.jpg";
            ImageOptions.displayImageCached(imageView, imgPath, null);
        }

        holder.text.setText((position+1) + ". " + song.getTitle());
        if(AppUtils.getDefaultTypeface() != null) {
            holder.text.setTypeface(AppUtils.getDefaultTypeface());
        }
        holder.text.setTextSize(AppUtils.getFontSize());

        //Favorite button
        FrameLayout contAdd = (MaterialRippleLayout) row.findViewById(R.id.contAdd);
        FrameLayout contDownload = (MaterialRippleLayout) row.findViewById(R.id.contDownload);
        FrameLayout contSlideshow = (MaterialRippleLayout) row.findViewById(R.id.contSlideshow);
        FrameLayout contShare = (MaterialRippleLayout) row.findViewById(R.id.contShare);
        FrameLayout contYouTube = (MaterialRippleLayout) row.findViewById(R.id.contYouTube);
        if (AppData.prefs.getBoolean("prefSLFavorite", true) && holder.addButton != null) {
            contAdd.setVisibility(View.VISIBLE);

            holder.addButton.setTextColor(context.getResources().getColor(ThemeColors.getTextColor()));
            holder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //add songs to songlist
                    if(AppData.songGroups.length() == 0){
                        try {
                            BasicSongListActivity.loadingView.setVisibility(View.VISIBLE);
                        } catch (Exception e) { e.printStackTrace(); }

                        AppUtils.pendingAction = "addSong::" + song.id;
                        AppUtils.loadSongGroups();
                    }else{
                        AppUtils.showSongListPicker(context, song.id);
                    }
                }
            });
        }

        //Download Icon
        if (AppData.prefs.getBoolean("prefSLDownload", true)
                        && holder.downloadButton != null) {
            contDownload.setVisibility(View.VISIBLE);

            holder.downloadButton.setTextColor(context.getResources().getColor(ThemeColors.getTextColor()));
            holder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = MainActivity.appContext.getString(R.string.download_url) +
                            Base64Helper.encode(song.id + "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(intent);
                }
            });
        }

        //Slideshow icon
        if (AppData.prefs.getBoolean("prefSLSlideshow", true)
                && holder.slideshowButton != null) {
            contSlideshow.setVisibility(View.VISIBLE);

            holder.slideshowButton.setTextColor(context.getResources().getColor(ThemeColors.getTextColor()));
            holder.slideshowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SongRepository.currentSong = AppData.database.getSongById(song.id);
                    Intent intent = new Intent(context, SlideShowActivity.class);
                    context.startActivity(intent);
                }
            });
        }

        //Share icon
        if (AppData.prefs.getBoolean("prefSLShare", false)
                && holder.shareButton != null) {
            contShare.setVisibility(View.VISIBLE);

            holder.shareButton.setTextColor(context.getResources().getColor(ThemeColors.getTextColor()));
            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = MainActivity.appContext.getString(R.string.base_url);
                    url += MainActivity.appContext.getString(R.string.lang_param);
                    url += "&title=" + Uri.encode(song.getTitle());
                    url += "&song=" + Base64Helper.encode(song.id + "");
                    url += "&id=" + song.id;

                    url=url.replaceAll("\\s", "%20");
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String subject = "Song '" + song.getTitle() + "' shared from Malayalam Christian Songs";
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.putExtra(Intent.EXTRA_TEXT, "Sing the song '" + song.getTitle() + "' with me: " + url);
                    context.startActivity(Intent.createChooser(intent, "Share via"));
                }
            });
        }

        //Youtube Icon
        if (AppData.prefs.getBoolean("prefSLYoutube",  false)
                && holder.youTubeButton != null) {
            holder.youTubeButton.setTextColor(context.getResources().getColor(ThemeColors.getTextColor()));
            if (song.youtubeId != null) {
                contYouTube.setVisibility(View.VISIBLE);

                holder.youTubeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, MediaBasicActivity.class);
                        intent.putExtra("id", song.id);
                        context.startActivity(intent);
                    }
                });
            } else {
                contYouTube.setVisibility(View.GONE);
            }
        }

        //delete song
        if (holder.deleteButton != null) {
            holder.deleteButton.setTextColor(context.getResources().getColor(ThemeColors.getTextColor()));
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String songId = song.id + "";
                    int groupName= SongGroupActivity.currentGroup;
                    try {
                        JSONObject jsonObj = AppData.songGroups.getJSONObject(groupName);
                        JSONArray songsArray = jsonObj.getJSONArray("songs");
                        for (int i = 0; i < songsArray.length(); i++) {
                            String songStr = songsArray.getString(i);
                            if (songStr.equals(songId)) {
                                songsArray.remove(i--);
                            }
                        }
                        AppUtils.saveSongGroups();
                    } catch (JSONException e) {
                    }

                    songs.remove(position);
                    notifyDataSetChanged();
                }
            });
        }

        //Drag handle
        if(!AppUtils.isDragDisabled()){
            if (holder.dragLayout != null) {
                holder.dragLayout.setVisibility(View.VISIBLE);
            }
        }

        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //launch detail activity depending on list type
                Intent intent;
                int listType=MainActivity.selectedTabIndex;
                if (listType == 4) {
                    //Media list
                    if (MediaSongActivity.isRunning) {
                        if (MediaSongActivity.playerInstance != null) {
                            //First update data sources
                            AppData.currentIndex = position;
                            final SongItem item = SongRepository.searchResults.get(AppData.currentIndex);
                            String id = MainActivity.selectedTabIndex == 4 ? item.youtubeId : item.audioId;
                            //Cue the video in the running player
                            n playerImpl = (n) MediaSongActivity.playerInstance;
                            try {
                                playerImpl.b.z4(id, 0);
                            } catch (RemoteException e) {
                                throw new c.e.b.c.a.g.k(e);
                            }
                            //Update title and lyrics
                            MediaSongActivity.songTitleView.setText((position + 1) + ". " + item.getTitle());
                            MediaSongActivity.songContentView.setText(AppData.database.getSongById(item.id).content);
                            MediaSongActivity.shareButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AppUtils.shareSong(item, context);
                                }
                            });
                        }
                        return;
                    }else{
                        intent = new Intent(context, MediaSongActivity.class);
                    }
                } else if (listType == 8) {
                    SongRepository.searchResults=songs;
                    song.number = position + 1; // rows move on delete and drag

                    intent = AppUtils.isLowerThirdEnabled()
                            ? new Intent(context, LowerThirdController.class)
                            : new Intent(context, SongActivity.class);
                } else if (listType == 5) {
                    intent = AppUtils.isLowerThirdEnabled()
                            ? new Intent(context, LowerThirdController.class)
                            : new Intent(context, SongActivity.class);
                }else {
                    intent = AppUtils.isLowerThirdEnabled()
                            ? new Intent(context, LowerThirdController.class)
                            : new Intent(context, SongActivity.class);
                }

                intent.putExtra("index", song.number -1);
                //this is what start the activity
                context.startActivity(intent);
            }
        });

        LinearLayout listCont=(LinearLayout) row.findViewById(R.id.listCont);
        if (listCont != null) {
            listCont.setBackgroundResource(ThemeColors.getListBackground());
        }

        holder.text.setTextColor(context.getResources().getColor(ThemeColors.getTextColor()));

        return row;
    }

    @Override
    public void swapItems(int origin, int destination) {
        Collections.swap(songs, origin, destination);

        int groupName= SongGroupActivity.currentGroup;
        try {
            JSONObject jsonObj = AppData.songGroups.getJSONObject(groupName);
            JSONArray songsArray = new JSONArray();
            for (int i=0; i<songs.size(); i++){
                songsArray.put(songs.get(i).id);
            }
            jsonObj.put("songs", songsArray);
            AppUtils.saveSongGroups();
        } catch (JSONException e) {
        }

        notifyDataSetChanged();
    }
}
