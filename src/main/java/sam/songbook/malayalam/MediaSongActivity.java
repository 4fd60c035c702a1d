/*
 * Shows a song from SongRepository.searchResults, chosen by the "index" intent extra, with a
 * YouTubePlayerView and two panes, lyrics and the song list, that two tab buttons switch between,
 * and hands a video key to AppUtils.castVideo. onCreate records the index in AppData.currentIndex,
 * loads the full Song by the entry's id and passes the API key and this activity to the view's h.
 * The callback b keeps the player in the static playerInstance, which the static playNext uses
 * with the static title and content views to move on to the next entry.
 * MainActivity.selectedTabIndex 4 selects the youtube-named fields, any other tab audioId or
 * youtube2.
 */
package sam.songbook.malayalam;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.model.Song;
import app.model.SongItem;
import app.selrovex.db.AppData;
import app.selrovex.db.AppUtils;
import app.selrovex.db.SongRepository;
import app.selrovex.db.ThemeColors;

import c.e.b.c.a.b_2;
import c.e.b.c.a.c_2;
import c.e.b.c.a.d_2;
import c.e.b.c.a.g.k;
import c.e.b.c.a.g.m;
import c.e.b.c.a.g.n;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.youtube.player.YouTubePlayerView;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import com.balysv.materialripple.MaterialRippleLayout;

import sam.selrovex.malayalam.font.MaterialDesignIconsTextView;

public class MediaSongActivity extends b_2 implements d_2.b_2 {

	public static TextView songTitleView;
	public static TextView songContentView;
	public TextView shareIconView;
	/**
	 * True from the end of onCreate until onDestroy.
	 */
	public static boolean isRunning = false;
	/**
	 * Set only in b, whether or not the state was restored; playNext needs it set.
	 */
	public static d_2 playerInstance;

	public YouTubePlayerView youtubePlayerView;

	/**
	 * Position in SongRepository.searchResults from the "index" extra; 0 if the key is missing.
	 */
	public int songIndex;

	public static MaterialRippleLayout shareButton;

	public LinearLayout songListContainer;

	public LinearLayout titleBar;

	public ScrollView lyricsContainer;

	public DynamicListView songListView;

	public TextView lyricsButton, songListButton;

	/**
	 * Entry from searchResults that picks the video id in b and is what gets shared; song is the
	 * full record loaded from AppData.songDatabase by its id.
	 */
	public SongItem currentSong;

	public Song song;

	// moves on to the next song in the list and plays it when auto play is on
	public static void playNext(MediaSongActivity activity) {
		// The index advances even when auto play is off or the list has ended: with currentIndex 2
		// in a list of 3 it becomes 3, 3 < 3 fails, and nothing is passed to the player or shown.
		AppData.currentIndex++;

		if (AppData.prefs.getBoolean("prefAutoPlay", false)
				&& AppData.currentIndex < SongRepository.searchResults.size()) {
			// get the next song that will be played
			SongItem song = SongRepository.searchResults.get(AppData.currentIndex);

			// playerInstance is null until b has run, so the call below needs b to have run first.
			d_2 player = playerInstance;
			String videoCode = "";

			// Tab 4 takes the video code from song.youtubeId. Every other tab takes it from
			// song.audioId. The cast key below uses the same choice.
			if (MainActivity.selectedTabIndex == 4)
				videoCode = song.youtubeId;
			else
				videoCode = song.audioId;

			n youtubePlayer = (n) player;
			try{
				// Passes videoCode with 0 to z4, where b uses u6; a RemoteException is rethrown
				// wrapped in k.
				youtubePlayer.b.z4(videoCode, 0);
			}catch(RemoteException e){
				throw new k(e);
			}
			// Numbering is one-based: currentIndex 3 shows as "4. " followed by the display title.
			songTitleView.setText((AppData.currentIndex + 1) + ". "
					+ song.getDisplayTitle());
			// Lyrics come from the database Song found by the entry's id, not from the list entry.
			songContentView.setText(AppData.songDatabase
					.getSongById(song.id).content);
			
			String castVideoKey = "";
			
			if (MainActivity.selectedTabIndex == 4)
				castVideoKey = song.youtubeId;
			else
				castVideoKey = song.audioId;
			
			// Only this call uses the activity argument, and only for its application context.
			AppUtils.castVideo(castVideoKey, activity.getApplicationContext());
		}
	}

	public void b(d_2.d_3 provider, d_2 player,
			boolean wasRestored) {

		// Do any work here to cue video, play video, etc.

		playerInstance = player;
		// playerInstance is saved above before this check, so playNext can use a restored player
		// too.
		if (!wasRestored && this.currentSong != null) {
			n youTubePlayer = (n) player;
			try{
				youTubePlayer.b.L2("DEFAULT");
			}catch(RemoteException uae){
				throw new k(uae);
			}
			// Tab 4 uses youtubeId and other tabs use audioId, the same as in playNext.
			String videoId = null;

			if (MainActivity.selectedTabIndex == 4)
				videoId = this.currentSong.youtubeId;
			else
				videoId = this.currentSong.audioId;

			try{
				youTubePlayer.b.u6(videoId, 0);
			}catch(RemoteException uae){
				throw new k(uae);
			}
			// Entering full screen switches to the lyrics pane with the same styling as a lyrics
			// tab click; leaving it changes nothing.
			d_2.c_2 youTubePlayerOnFullscreenListener = new d_2.c_2() {
				public void a(boolean isFullscreen) {
					if (isFullscreen) {
						// 0 and 8 are View.VISIBLE and View.GONE.
						lyricsContainer.setVisibility(0);
						songListContainer.setVisibility(8);
						lyricsButton.setTextColor(getResources().getColor(
								ThemeColors.getContentTextColor()));
						lyricsButton
								.setBackgroundResource(ThemeColors.getSelectedTabBackground());
						songListButton.setTextColor(getResources().getColor(
								ThemeColors.getTitleTextColor()));
						songListButton
								.setBackgroundResource(ThemeColors.getTabBackground());
					}
				}
			};
			try{
				// The listener reaches G2 wrapped in m together with the player.
				youTubePlayer.b.G2(new m(youTubePlayer, youTubePlayerOnFullscreenListener));
			}catch(RemoteException uae){
				throw new k(uae);
			}
		}
	}

	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (requestCode == 1) {
			// Retry initialization if user performed a recovery action
			youtubePlayerView.h(getString(R.string.youtube_api_key), this);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_media_song);

		this.songIndex = getIntent().getExtras().getInt("index");

		// Shared with playNext, which advances from this position.
		AppData.currentIndex = songIndex;

		// An index outside the list throws IndexOutOfBoundsException.
		this.currentSong = SongRepository.searchResults
				.get(this.songIndex);

		this.song = AppData.songDatabase.getSongById(this.currentSong.id);

		youtubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
		youtubePlayerView.h(getString(R.string.youtube_api_key), this);

		// A "type" extra of -1, or none, keeps the current tab; this must run before the cast key
		// below reads selectedTabIndex.
		int selectedType = getIntent().getExtras().getInt("type", -1);

		if (selectedType != -1)
			MainActivity.selectedTabIndex = selectedType;

		String castVideoKey = "";

		// Here the key comes from the Song fields youtube and youtube2, not from the entry's
		// youtubeId and audioId.
		if (MainActivity.selectedTabIndex == 4)
			castVideoKey = song.youtube;
		else
			castVideoKey = song.youtube2;

		AppUtils.castVideo(castVideoKey, this.getApplicationContext());

		lyricsButton = (TextView) findViewById(R.id.btn_lyrics);

		songListButton = (TextView) findViewById(R.id.btn_song_list);

		lyricsContainer = (ScrollView) findViewById(R.id.lyrics_container);

		songListContainer = (LinearLayout) findViewById(R.id.song_list_container);

		songListView = (DynamicListView) findViewById(R.id.dynamic_listview);

		songTitleView = (TextView) this.findViewById(R.id.txt_song_title);
		songContentView = (TextView) this.findViewById(R.id.txt_song_content);

		shareButton = (MaterialRippleLayout) this.findViewById(R.id.btn_share);
		shareIconView = (TextView) findViewById(R.id.iconShare);

		titleBar = (LinearLayout) findViewById(R.id.mediaTitleBar);

		// Shows lyrics, hides the list and gives the lyrics button the selected colours; the list
		// button below does the reverse.
		lyricsButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				lyricsContainer.setVisibility(0);
				songListContainer.setVisibility(8);

				lyricsButton.setTextColor(getResources().getColor(
						ThemeColors.getContentTextColor()));
				lyricsButton
						.setBackgroundResource(ThemeColors.getSelectedTabBackground());

				songListButton.setTextColor(getResources().getColor(
						ThemeColors.getTitleTextColor()));
				songListButton
						.setBackgroundResource(ThemeColors.getTabBackground());
			}
		});

		songListButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				lyricsContainer.setVisibility(8);
				songListContainer.setVisibility(0);

				lyricsButton.setTextColor(getResources().getColor(
						ThemeColors.getTitleTextColor()));
				lyricsButton
						.setBackgroundResource(ThemeColors.getTabBackground());

				songListButton.setTextColor(getResources().getColor(
						ThemeColors.getContentTextColor()));
				songListButton
						.setBackgroundResource(ThemeColors.getSelectedTabBackground());

			}
		});

		shareButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Shares the list entry, not the full Song.
				AppUtils.shareSong(MediaSongActivity.this.currentSong, MediaSongActivity.this.getApplicationContext());
			}
		});

		// Same view as shareIconView, cast to the icon text class to set its size.
		MaterialDesignIconsTextView mdiShare = (MaterialDesignIconsTextView) findViewById(R.id.iconShare);

		mdiShare.setTextSize(AppUtils.getFontSize());

		songTitleView.setText((this.songIndex + 1) + ". " + song.title);
		songTitleView.setTextSize(AppUtils.getFontSize());

		songContentView.setText(song.content);
		songContentView.setTextSize(AppUtils.getFontSize());

		AppUtils.setupSongList(this, songListView,
				SongRepository.searchResults, Boolean.valueOf(false));

		if (AppUtils.getDefaultTypeface() != null) {
			songTitleView.setTypeface(AppUtils.getDefaultTypeface());
			songContentView.setTypeface(AppUtils.getDefaultTypeface());
		}

		isRunning = true;

		titleBar.setBackgroundResource(ThemeColors.getTitleBarBackground());

		// Initial tab styling matches a lyrics click, since the lyrics pane is the one left
		// visible.
		lyricsButton.setTextColor(getResources().getColor(
				ThemeColors.getContentTextColor()));
		lyricsButton.setBackgroundResource(ThemeColors.getSelectedTabBackground());

		songListButton.setTextColor(getResources().getColor(
				ThemeColors.getTitleTextColor()));
		songListButton.setBackgroundResource(ThemeColors.getTabBackground());

		songTitleView.setTextColor(getResources().getColor(
				ThemeColors.getTitleTextColor()));
		shareIconView.setTextColor(getResources().getColor(
				ThemeColors.getTitleTextColor()));

		lyricsContainer
				.setBackgroundResource(ThemeColors.getContentBackground());
		songContentView.setTextColor(getResources().getColor(
				ThemeColors.getContentTextColor()));

		songListView.setBackgroundResource(ThemeColors.getContentBackground());

		AppUtils.castVideo(castVideoKey, this);
	}

	@Override
	public void a(d_2.d_3 provider,
			c_2 errorReason) {
		// When f() is true the object from e(this, 1) is shown; its 1 is the request code
		// onActivityResult checks. Otherwise a long toast shows errorReason's text.
		if (errorReason.f()) {
			// If user can recover from an error, let them
			errorReason.e(this, 1).show();
		} else {
			String errorMessage = String
					.format("Error initializing YouTube yPlayer %s",
							errorReason.toString());
			Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
		}
	}

	 @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        // Setup the menu item for cast
	        getMenuInflater().inflate(R.menu.cast, menu);
	        // Binds the cast button to media_route_menu_item from the inflated cast menu.
	        CastButtonFactory.setUpMediaRouteButton(getApplicationContext(),
	                menu, R.id.media_route_menu_item);
	 
	        return super.onCreateOptionsMenu(menu);
	    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		isRunning = false;
	}
}
