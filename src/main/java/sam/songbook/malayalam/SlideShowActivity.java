/*
 * Presents the current song's stanzas as full-screen slides, one pager page per stanza, and
 * mirrors the shown stanza to a connected cast session and to MeetingActivity.sendPayload. The
 * stanza list is read from SongRepository.cache under key "1" after AppUtils.loadSongDetails runs
 * for SongRepository.currentSong. slideCount must be set from that list before the adapter is
 * notified, because getCount returns it. A side list of each stanza's first line opens from a
 * button and hands item clicks to SlideShowItemClickListener. The static peopleCountView is set
 * while the activity lives and cleared in onDestroy, so updatePeopleCount can be called from other
 * code.
 */
package sam.songbook.malayalam;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.nhaarman.listviewanimations.appearance.AnimationAdapter;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.nhaarman.listviewanimations.appearance.simple.ScaleInAnimationAdapter;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.nhaarman.listviewanimations.appearance.simple.SwingLeftInAnimationAdapter;
import com.nhaarman.listviewanimations.appearance.simple.SwingRightInAnimationAdapter;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import app.selrovex.ui.SlideShowItemClickListener;
import app.adapters.StanzaAdapter;
import app.selrovex.db.AppData;
import app.selrovex.db.AppUtils;
import app.selrovex.db.Base64Helper;
import app.selrovex.db.SongRepository;
import app.selrovex.db.ThemeColors;
import app.tab.SlideFragment;

import java.util.ArrayList;
import java.util.Random;

import com.balysv.materialripple.MaterialRippleLayout;

import sam.selrovex.malayalam.MeetingActivity;

public class SlideShowActivity extends FragmentActivity {
  /**
   * Page count the pager reports. It stays 0 until onCreate reads the stanza list, so the pager
   * has no pages before then.
   */
  public int slideCount;

  public ViewPager pager;
  public PagerAdapter pagerAdapter;

  public PowerManager.WakeLock wakeLock;
  /**
   * True only when the intent extra EXIT_ON_PORTRAIT is exactly "true". SongActivity sets it when
   * a rotation opens this screen, and it makes a later portrait rotation close the activity.
   */
  public boolean exitOnPortrait = false;
  public Context appContext;

  public RelativeLayout stanzaContainer;

  public DynamicListView titleList;

  /**
   * Static so updatePeopleCount can reach it without an instance. It is null whenever no slideshow
   * view is alive.
   */
  public static TextView peopleCountView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_slideshow);
    appContext = this;

    // The null check comes first so a missing extra gives false instead of throwing.
    exitOnPortrait = getIntent().getStringExtra("EXIT_ON_PORTRAIT") != null && getIntent().getStringExtra("EXIT_ON_PORTRAIT").equals("true");

    // When opened by rotation, orientation is not locked, so a turn back to portrait can reach
    // onConfigurationChanged and close the screen.
    if (!exitOnPortrait) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
    }

    pager = (ViewPager) findViewById(R.id.slider);

    pagerAdapter = new SlideAdapter(getSupportFragmentManager());

    pager.setAdapter(pagerAdapter);

    pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // The stanza list is read again on every page change. The status text is 1-based, so the
        // third of five slides shows "Slide 3/5".
        ArrayList stanzas = (ArrayList) SongRepository.cache.get("1");
        AppUtils.setCastStanza("" + stanzas.get(pager.getCurrentItem()), "Slide " + (pager.getCurrentItem() + 1) + "/" + slideCount);

        SongRepository.selectedIndex = pager.getCurrentItem();

        CastSession castSession = CastContext.getSharedInstance(getApplicationContext()).getSessionManager().getCurrentCastSession();
        if (castSession != null && castSession.isConnected()) {
          String chromeCastMethodName = appContext.getString(R.string.cast_goto);
          // Sends only the zero-based index as a JSON string, e.g. { "currentSlide": "2"} for the
          // third slide. The receiver already has the song from the message sent in onCreate.
          String data = "{ \"currentSlide\": \"" + pager.getCurrentItem()+ "\"}";
          castSession.sendMessage(chromeCastMethodName, data);
        }

        // Rebuilds the menu so that action_previous is enabled or disabled to match the new page.
        invalidateOptionsMenu();

        MeetingActivity.sendPayload("" + stanzas.get(pager.getCurrentItem()));

        invalidateOptionsMenu();
      }
    });

    // Loads the chosen song first so that cache key "1" holds its stanzas before they are read.
    AppUtils.loadSongDetails(SongRepository.currentSong);
    ArrayList stanzas = (ArrayList) SongRepository.cache.get("1");
    // No pages exist yet, so getCurrentItem is 0 here and the first stanza is cast as "Slide 1/n".
    AppUtils.setCastStanza("" + stanzas.get(pager.getCurrentItem()), "Slide 1/" + stanzas.size());
    SongRepository.selectedIndex = 0;

    CastSession castSession = CastContext.getSharedInstance(getApplicationContext()).getSessionManager().getCurrentCastSession();
    if (castSession != null && castSession.isConnected()) {
      String chromeCastMethodName = getString(R.string.cast_song);
      // On opening, the whole song is sent to the cast session as a Base64-encoded id plus
      // settings. Later page changes send only the slide index.
      String data = "{ \"songId\": \"" + Base64Helper.encode("" + SongRepository.currentSong.id) + "\", \"settings\":" + AppUtils.buildCastSettings() + " }";
      castSession.sendMessage(chromeCastMethodName, data);
    }

    MeetingActivity.sendPayload("" + stanzas.get(pager.getCurrentItem()));

    // slideCount is assigned only now. notifyDataSetChanged then makes the pager call getCount
    // again and create the pages.
    slideCount = ((ArrayList) SongRepository.cache.get("1")).size();
    pagerAdapter.notifyDataSetChanged();

    stanzaContainer = (RelativeLayout) findViewById(R.id.stanzaContainer);

    TextView btnTitle = (TextView) findViewById(R.id.btnStanzaList);

    // The prefSSList preference defaults to true. False hides the button that opens the stanza
    // list.
    if (! AppData.prefs.getBoolean("prefSSList", true)) {
      btnTitle.setVisibility(View.GONE);
    }

    titleList = (DynamicListView) findViewById(R.id.titleList);

    ArrayList<String> stanzaTitles = new ArrayList<String>();
    ArrayList<String> slides = (ArrayList<String>) SongRepository.cache.get("1");
    for (int i = 0; i < slides.size(); i++) {
      // Each title is the first line of its stanza. A stanza with no newline uses its whole text.
      String stanzaTitle = slides.get(i).split("\n")[0];
      stanzaTitles.add(stanzaTitle);
    }

    StanzaAdapter stanzaAdapter = new StanzaAdapter(getApplicationContext(), stanzaTitles);

    // Pick a random appearance animation for the stanza list
    if (AppUtils.isAnimationsEnabled()) {
      AnimationAdapter animAdapter;
      // nextInt(5) yields 0 to 4. Values 1 to 4 pick a specific animation, and 0 falls to the
      // default alpha fade.
      final int rand = new Random().nextInt(5);

      switch (rand) {
        case 1: animAdapter = new ScaleInAnimationAdapter(stanzaAdapter); break;
        case 2: animAdapter = new SwingBottomInAnimationAdapter(stanzaAdapter); break;
        case 3: animAdapter = new SwingLeftInAnimationAdapter(stanzaAdapter); break;
        case 4: animAdapter = new SwingRightInAnimationAdapter(stanzaAdapter); break;
        default: animAdapter = new AlphaInAnimationAdapter(stanzaAdapter); break;
      }

      // The animation adapter has to know the list view before it becomes that list's adapter.
      animAdapter.setAbsListView(titleList);
      titleList.setAdapter(animAdapter);

    } else {
      titleList.setAdapter(stanzaAdapter);
    }

    titleList.setOnItemClickListener(new SlideShowItemClickListener(this));

    btnTitle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        stanzaContainer.setVisibility(View.VISIBLE);
      }
    });

    // A full wake lock keeps the screen on while slides show. onDestroy releases it.
    if (AppUtils.isScreenLockEnabled()) {
      PowerManager powerManager = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
      // @Deprecated!!
      wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "Song Page Prevent");
      wakeLock.acquire();
    }

    btnTitle.setTextColor(getResources().getColor(ThemeColors.getTextColor()));

    MaterialRippleLayout btnPeopleCount = findViewById(R.id.peopleCountContainer);
    // The viewer count appears only while SongRepository.isRunning is true.
    if (SongRepository.isRunning) {
      btnPeopleCount.setVisibility(View.VISIBLE);
    } else {
      btnPeopleCount.setVisibility(View.GONE);
    }

    peopleCountView = findViewById(R.id.txtPeopleCount);
    peopleCountView.setTextColor(getResources().getColor(ThemeColors.getTextColor()));

    updatePeopleCount();

    AdView adView = findViewById(R.id.adView);
    AppUtils.initAdView(adView);
  }

  /**
   * Shows the eye icon, a space and the size of SongRepository.doneItems; with 3 items this is the
   * icon followed by " 3". Does nothing when no slideshow view is alive.
   */
  public static void updatePeopleCount() {
    if (peopleCountView != null) {
      peopleCountView.setText(MainActivity.appContext.getString(R.string.eye_icon) + " " + SongRepository.doneItems.size());
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    getMenuInflater().inflate(R.menu.slideshow, menu);
    // Previous is disabled on the first slide, index 0.
    menu.findItem(R.id.action_previous).setEnabled(pager.getCurrentItem() > 0);
    return true;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (wakeLock != null) {
      wakeLock.release();
    }
    // Clearing the static view stops updatePeopleCount from writing to a destroyed screen.
    peopleCountView = null;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Landscape needs no action. Portrait closes the screen only when it was opened by rotation.
    switch (newConfig.orientation) {
      case Configuration.ORIENTATION_LANDSCAPE:
        break;

      case Configuration.ORIENTATION_PORTRAIT:
        if (exitOnPortrait) {
          finish();
        }
        break;
    }
  }

  /**
   * Creates a new SlideFragment per page and passes the zero-based page position under the "slide"
   * key.
   */
  public class SlideAdapter extends FragmentStatePagerAdapter {

    public SlideAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return slideCount;
    }

    @Override
    public Fragment getItem(int position) {
      Fragment fragment = new SlideFragment();
      Bundle args = new Bundle();
      args.putInt("slide", position);
      fragment.setArguments(args);
      return fragment;
    }
  }
}
