/*
 * Shows the song search results as swipeable pages, one SongFragment per result, starting at the
 * intent's "index" extra. Whenever a page becomes current, loadSongPage makes its song the current
 * song: it resets the slide index, records a recent song except on tab 5, loads details, casts
 * slide 0 and sends the song to a connected cast session. A floating action menu offers favorites,
 * slideshow, video, remote slideshow and meeting screens. Each of them acts on the search result
 * at the pager's current item. TouchOwner and MenuAction dim the screen while the menu is open and
 * close it on a touch outside. When the rotate option is on, turning the device to landscape opens
 * SlideShowActivity.
 */
package sam.songbook.malayalam;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import app.selrovex.db.AppData;
import app.selrovex.db.AppUtils;
import app.selrovex.db.Base64Helper;
import app.selrovex.db.SongRepository;
import app.model.SongItem;
import app.tab.SongFragment;
import app.selrovex.ui.TouchDismissListener;

import sam.selrovex.malayalam.MeetingActivity;
import sam.selrovex.malayalam.PresenterActivity;

public class SongActivity extends FragmentActivity {
  public ViewPager pager;

  public PagerAdapter pagerAdapter;
  /**
   * Page count returned by SongAdapter. It is 0 until onCreate reads the search result size.
   */
  public int songCount = 0;
  public PowerManager.WakeLock wakeLock;

  public static Context appContext;

  /**
   * Static loading overlay that the add-favorite button shows while song groups load.
   */
  public static RelativeLayout loadingView;

  public final void loadSongPage() {
    // Each newly opened song starts again from its first slide.
    SongRepository.selectedIndex = 0;

    SongAdapter adapter = (SongAdapter) pagerAdapter;
    int pos = pager.getCurrentItem();
    // the page opened on and each page swiped to (page 0 fires no page change)
    if (MainActivity.selectedTabIndex != 5) {
      AppUtils.addRecentSong(SongRepository.searchResults.get(pos).id);
    }

    // getItem builds a new SongFragment for this position instead of fetching the displayed one.
    // The song is then read from that new instance's songChords field.
    SongFragment songFragment = (SongFragment) adapter.getItem(pos);

    // The assignment inside the argument sets SongRepository.currentSong and passes the same value
    // to loadSongDetails.
    AppUtils.loadSongDetails(SongRepository.currentSong = songFragment.songChords);
    AppUtils.castSlide(SongRepository.selectedIndex);

    CastSession castSession = CastContext.getSharedInstance(getApplicationContext()).getSessionManager().getCurrentCastSession();
    if (castSession != null && castSession.isConnected()) {
      // The cast song id comes from the search result at the current page, not from currentSong.
      SongItem songItem = SongRepository.searchResults.get(pager.getCurrentItem());
      String chromeCastMethodName = getString(R.string.cast_song);
      String data = "{ \"songId\": \"" + Base64Helper.encode("" + songItem.id) + "\", \"settings\":" + AppUtils.buildCastSettings() + " }";

      castSession.sendMessage(chromeCastMethodName, data);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_song);
    appContext = this;

    loadingView = (RelativeLayout) findViewById(R.id.loading);
    pager = (ViewPager) findViewById(R.id.pager);
    pagerAdapter = new SongAdapter(getSupportFragmentManager());
    pager.setAdapter(pagerAdapter);

    pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

      @Override
      public void onPageSelected(int position) {
        reloadSongPage(SongActivity.this);

        invalidateOptionsMenu();
      }
    });

    int position = getIntent().getExtras().getInt("index");
    // The count must be set and the adapter notified before setCurrentItem. ViewPager clamps the
    // requested item to the pages the adapter reports.
    songCount = SongRepository.searchResults.size();
    pagerAdapter.notifyDataSetChanged();
    pager.setCurrentItem(position);

    loadSongPage();

    // A full wake lock keeps the screen on while a song is open. onDestroy releases it.
    if (AppUtils.isScreenLockEnabled()) {
      PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
      // @Deprecated!!
      wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "Song Page Prevent");
      wakeLock.acquire();
    }

    // With enter-slide-on-rotate off, the screen is locked to portrait. With it on, orientation
    // stays free so that landscape can start the slideshow in onConfigurationChanged.
    if (! AppUtils.isEnterSlideOnRotate()) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    // ** Floating menu
    final FrameLayout frameLayout = findViewById(R.id.frame_layout);
    // The backdrop starts fully transparent. TouchOwner raises its alpha only while the menu is
    // expanded.
    frameLayout.getBackground().setAlpha(0);
    final FloatingActionsMenu menu = findViewById(R.id.fab_menu);
    menu.setOnFloatingActionsMenuUpdateListener(new TouchOwner(frameLayout, menu));

    // do tasks for each FabButton

    // Add to favorite
    FloatingActionButton addFavorite = findViewById(R.id.fab_add_favorite);
    addFavorite.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        menu.collapse();

        // If no song groups are loaded yet, the add is stored as a pending action and the groups
        // are loaded. For song id 42 the pending action is "addFav::42". Otherwise the list picker
        // opens at once.
        if (AppData.songGroups.length() == 0) {
          try {
            loadingView.setVisibility(View.VISIBLE);
          } catch (Exception e) {
            e.printStackTrace();
          }
          // The id is captured now, while this page is current.
          AppUtils.pendingAction = "addFav::" + SongRepository.searchResults.get(pager.getCurrentItem()).id;
          AppUtils.loadSongGroups();
        } else {
          int index = pager.getCurrentItem();
          SongItem songItem = SongRepository.searchResults.get(index);
          AppUtils.showSongListPicker(appContext, songItem.id);
        }

      }
    });

    // Slideshow
    FloatingActionButton slideshow = findViewById(R.id.fab_slideshow);
    slideshow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        menu.collapse();

        SongItem songItem = SongRepository.searchResults.get(pager.getCurrentItem());
        if (songItem != null) {
          // The full song is fetched from the database by id and set as currentSong before
          // SlideShowActivity starts. That screen reads currentSong in onCreate.
          SongRepository.currentSong = AppData.database.getSongById(songItem.id);
          Intent intent = new Intent(SongActivity.this, SlideShowActivity.class);
          startActivity(intent);
        }
      }
    });

    // Watch video
    FloatingActionButton watchyoutube = findViewById(R.id.fab_watch_youtube);
    watchyoutube.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        menu.collapse();
        SongItem songItem = SongRepository.searchResults.get(pager.getCurrentItem());

        // The player opens only for a song with a youtubeId, and it gets the song id as the "id"
        // extra. Otherwise a toast is shown.
        if (songItem != null && songItem.youtubeId != null) {
          Intent intent = new Intent(SongActivity.this, MediaBasicActivity.class);
          intent.putExtra("id", songItem.id);
          startActivity(intent);
        } else {
          Toast.makeText(getApplicationContext(), "Video not found for this song !", Toast.LENGTH_LONG).show();

        }

      }
    });

    // Remote slideshow
    FloatingActionButton remoteSlideshow = findViewById(R.id.fab_remote_slideshow);
    remoteSlideshow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        menu.collapse();
        SongItem songItem = SongRepository.searchResults.get(pager.getCurrentItem());

        if (songItem != null) {
          // Starts PresenterActivity with no extras.
          Intent intent = new Intent(SongActivity.this, PresenterActivity.class);
          startActivity(intent);
        }
      }
    });

    // Meeting
    FloatingActionButton meeting = findViewById(R.id.fab_meeting);
    meeting.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        menu.collapse();
        SongItem songItem = SongRepository.searchResults.get(pager.getCurrentItem());

        if (songItem != null) {
          // Starts MeetingActivity with no extras.
          Intent intent = new Intent(SongActivity.this, MeetingActivity.class);
          startActivity(intent);
        }
      }
    });

    AdView adView = (AdView) findViewById(R.id.adView);
    AppUtils.initAdView(adView);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (wakeLock != null) wakeLock.release();
  }

  /**
   * Static entry point that the page-change listener uses to run loadSongPage on this activity.
   */
  public static void reloadSongPage(SongActivity songActivity) {
    songActivity.loadSongPage();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Runs only in landscape with the rotate option on. It loads the current song and opens the
    // slideshow with EXIT_ON_PORTRAIT set, so rotating back closes the slideshow and returns here.
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE &&
            AppUtils.isEnterSlideOnRotate()) {
      SongItem songItem = SongRepository.searchResults.get(pager.getCurrentItem());

      if (songItem != null) {
        SongRepository.currentSong = AppData.database.getSongById(songItem.id);
        Intent intent = new Intent(SongActivity.this, SlideShowActivity.class);
        intent.putExtra("EXIT_ON_PORTRAIT", "true");
        startActivity(intent);
      }
    }
  }

  public class SongAdapter extends FragmentStatePagerAdapter {

    public SongAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return songCount;
    }

    @Override
    public Fragment getItem(int position) {
      // The position goes both into the SongFragment constructor and into the "page" argument.
      Fragment fragment = new SongFragment(position);
      Bundle args = new Bundle();
      args.putInt("page", position);
      fragment.setArguments(args);
      return fragment;
    }
  }

  /**
   * Listens to the floating menu: while it is open the frame behind it is dimmed, and a touch on
   * that frame (TouchDismissListener) closes the menu through {@link #action}.
   */
  public static class TouchOwner implements FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
    public final FrameLayout frameLayout;
    /**
     * Wraps the menu so the touch listener can collapse it without holding the menu directly.
     */
    public final MenuAction action;

    public TouchOwner(FrameLayout frameLayout, FloatingActionsMenu menu) {
      this.frameLayout = frameLayout;
      this.action = new MenuAction(menu);
    }

    @Override
    public void onMenuExpanded() {
      // Alpha 240 of 255 dims nearly everything behind the expanded menu.
      frameLayout.getBackground().setAlpha(240);
      frameLayout.setOnTouchListener(new TouchDismissListener(this));
    }

    @Override
    public void onMenuCollapsed() {
      frameLayout.getBackground().setAlpha(0);
      // Removing the listener stops the transparent frame from intercepting touches once the menu
      // is closed.
      frameLayout.setOnTouchListener(null);
    }
  }

  /**
   * Closes the floating menu.
   */
  public static class MenuAction {
    public final FloatingActionsMenu menu;

    public MenuAction(FloatingActionsMenu menu) {
      this.menu = menu;
    }

    public void dismiss() {
      menu.collapse();
    }
  }

}
