/*
 * Shows one song's title and lyrics, chosen by the "id" intent extra, next to a YouTubePlayerView,
 * and colours them from ThemeColors. onCreate loads the Song before it passes the API key and this
 * activity to the view's h, and the callback b reads song.youtube from that Song. When the error
 * callback a gets true from f(), it passes request code 1 to e, and onActivityResult repeats the h
 * call when that code comes back.
 */
package sam.songbook.malayalam;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.model.Song;
import app.selrovex.db.AppData;
import app.selrovex.db.AppUtils;
import app.selrovex.db.ThemeColors;

import c.e.b.c.a.b_2;
import c.e.b.c.a.c_2;
import c.e.b.c.a.d_2;
import c.e.b.c.a.g.k;
import c.e.b.c.a.g.n;

import com.google.android.youtube.player.YouTubePlayerView;

public class MediaBasicActivity extends b_2 implements d_2.b_2 {

	/**
	 * Static, so each onCreate replaces the views held for the class with those of the newest
	 * instance.
	 */
	public static TextView songTitleView;
	public static TextView songContentView;

	public static TextView shareIconView;

	public YouTubePlayerView youtubePlayerView;

	/**
	 * Stays -1 until onCreate reads the "id" extra.
	 */
	public int songId = -1;

	public ScrollView lyricsContainer;
	public LinearLayout titleBar;

	public Song song;

	/**
	 * Only when wasRestored is false and a Song is loaded, passes "DEFAULT" to L2 and then the
	 * song's youtube value with 0 to u6; each RemoteException is rethrown wrapped in k.
	 */
	public void b(d_2.d_3 provider, d_2 player,
			boolean wasRestored) {
		// Do any work here to cue video, play video, etc.

		if (!wasRestored && this.song != null) {
			n youTubePlayer = (n) player;
			try{
				youTubePlayer.b.L2("DEFAULT");
			}catch(RemoteException uae){
				throw new k(uae);
			}
			String videoId = this.song.youtube;
			try{
				youTubePlayer.b.u6(videoId, 0);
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
		setContentView(R.layout.activity_basic_media);

		// Throws if the intent carries no extras; a missing "id" key yields 0.
		this.songId = getIntent().getExtras().getInt("id");

		this.song = AppData.songDatabase.getSongById(this.songId);

		youtubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
		youtubePlayerView.h(getString(R.string.youtube_api_key), this);

		songTitleView = (TextView) this.findViewById(R.id.txt_song_title);
		songContentView = (TextView) this.findViewById(R.id.txt_song_content);
		lyricsContainer = (ScrollView) findViewById(R.id.lyrics_container);

		shareIconView = (TextView) findViewById(R.id.iconShare);
		titleBar = (LinearLayout) findViewById(R.id.mediaTitleBar);

		songTitleView.setText(song.title);
		songContentView.setText(song.content);

		// With no default typeface the views keep the one from the layout.
		if (AppUtils.getDefaultTypeface() != null) {
			songTitleView.setTypeface(AppUtils.getDefaultTypeface());
			songContentView.setTypeface(AppUtils.getDefaultTypeface());
		}

		songTitleView.setTextColor(getResources().getColor(
				ThemeColors.getTitleTextColor()));
		songContentView.setTextColor(getResources().getColor(
				ThemeColors.getContentTextColor()));
		lyricsContainer
				.setBackgroundResource(ThemeColors.getContentBackground());

		titleBar.setBackgroundResource(ThemeColors.getTitleBarBackground());

		shareIconView.setTextColor(getResources().getColor(
				ThemeColors.getTitleTextColor()));
	}

	@Override
	public void a(d_2.d_3 provider,
			c_2 errorReason) {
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
}
