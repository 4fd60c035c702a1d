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

import b.m.a.d_2;
import b.m.a.r;

import com.google.android.gms.ads.AdView;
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

import sam.songbook.malayalam.view.MaterialRippleLayout;

public class SlideShowActivity extends d_2 {
  public int slideCount;

  public ViewPager pager;
  public b.d0.a.a_2 pagerAdapter;

  public PowerManager.WakeLock wakeLock;
  public boolean exitOnPortrait = false;
  public Context appContext;

  public RelativeLayout stanzaContainer;

  public DynamicListView titleList;

  public static TextView peopleCountView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_slideshow);
    appContext = this;

    exitOnPortrait = getIntent().getStringExtra("EXIT_ON_PORTRAIT") != null && getIntent().getStringExtra("EXIT_ON_PORTRAIT").equals("true");

    if (!exitOnPortrait) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
    }

    pager = (ViewPager) findViewById(R.id.slider);

    pagerAdapter = new SlideAdapter(getSupportFragmentManager());

    pager.setAdapter(pagerAdapter);

    pager.setOnPageChangeListener(new ViewPager.k() {
      @Override
      public void c(int position) {
        ArrayList stanzas = SongRepository.stanzaGroups.get("1");
        AppUtils.setCastStanza("" + stanzas.get(pager.getCurrentItem()), "Slide " + (pager.getCurrentItem() + 1) + "/" + slideCount);

        SongRepository.currentSlide = pager.getCurrentItem();

        c.e.b.a.d.m.d_2 castSession = c.e.b.a.d.m.b_2.b(getApplicationContext()).a().d();
        if (castSession != null && castSession.a()) {
          String chromeCastMethodName = appContext.getString(R.string.cast_goto);
          String data = "{ \"currentSlide\": \"" + pager.getCurrentItem()+ "\"}";
          castSession.f(chromeCastMethodName, data);
        }

        invalidateOptionsMenu();

        MeetingActivity.sendPayload("" + stanzas.get(pager.getCurrentItem()));

        invalidateOptionsMenu();
      }
    });

    AppUtils.loadSongDetails(SongRepository.currentSong);
    ArrayList stanzas = SongRepository.stanzaGroups.get("1");
    AppUtils.setCastStanza("" + stanzas.get(pager.getCurrentItem()), "Slide 1/" + stanzas.size());
    SongRepository.currentSlide = 0;

    c.e.b.a.d.m.d_2 castSession = c.e.b.a.d.m.b_2.b(getApplicationContext()).a().d();
    if (castSession != null && castSession.a()) {
      String chromeCastMethodName = getString(R.string.cast_song);
      String data = "{ \"songId\": \"" + Base64Helper.encode("" + SongRepository.currentSong.id) + "\", \"settings\":" + AppUtils.buildCastSettings() + " }";
      castSession.f(chromeCastMethodName, data);
    }

    MeetingActivity.sendPayload("" + stanzas.get(pager.getCurrentItem()));

    slideCount = SongRepository.stanzaGroups.get("1").size();
    pagerAdapter.g();

    stanzaContainer = (RelativeLayout) findViewById(R.id.stanzaContainer);

    TextView btnTitle = (TextView) findViewById(R.id.btnStanzaList);

    if (! AppData.prefs.getBoolean("prefSSList", true)) {
      btnTitle.setVisibility(View.GONE);
    }

    titleList = (DynamicListView) findViewById(R.id.titleList);

    ArrayList<String> stanzaTitles = new ArrayList<String>();
    ArrayList<String> slides = SongRepository.stanzaGroups.get("1");
    for (int i = 0; i < slides.size(); i++) {
      String stanzaTitle = slides.get(i).split("\n")[0];
      stanzaTitles.add(stanzaTitle);
    }

    StanzaAdapter stanzaAdapter = new StanzaAdapter(getApplicationContext(), stanzaTitles);

    // Pick a random appearance animation for the stanza list
    if (AppUtils.isAnimationEnabled()) {
      c.f.a.b_2 animAdapter;
      final int rand = new Random().nextInt(5);

      switch (rand) {
        case 1: animAdapter = new c.f.a.c.d.b_2(stanzaAdapter); break;
        case 2: animAdapter = new c.f.a.c.d.c_2(stanzaAdapter); break;
        case 3: animAdapter = new c.f.a.c.d.d_2(stanzaAdapter); break;
        case 4: animAdapter = new c.f.a.c.d.e_2(stanzaAdapter); break;
        default: animAdapter = new c.f.a.c.d.a_2(stanzaAdapter); break;
      }

      animAdapter.b(titleList);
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

    if (AppUtils.isKeepScreenOn()) {
      PowerManager powerManager = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
      // @Deprecated!!
      wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "Song Page Prevent");
      wakeLock.acquire();
    }

    btnTitle.setTextColor(getResources().getColor(ThemeColors.textColor()));

    MaterialRippleLayout btnPeopleCount = findViewById(R.id.peopleCountContainer);
    if (SongRepository.showPeopleCount) {
      btnPeopleCount.setVisibility(View.VISIBLE);
    } else {
      btnPeopleCount.setVisibility(View.GONE);
    }

    peopleCountView = findViewById(R.id.txtPeopleCount);
    peopleCountView.setTextColor(getResources().getColor(ThemeColors.textColor()));

    updatePeopleCount();

    AdView adView = findViewById(R.id.adView);
    AppUtils.initAdView(adView);
  }

  public static void updatePeopleCount() {
    if (peopleCountView != null) {
      peopleCountView.setText(MainActivity.context.getString(R.string.eye_icon) + " " + SongRepository.viewers.size());
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    getMenuInflater().inflate(R.menu.slideshow, menu);
    menu.findItem(R.id.action_previous).setEnabled(pager.getCurrentItem() > 0);
    return true;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (AppUtils.isKeepScreenOn()) {
      wakeLock.release();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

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

  public class SlideAdapter extends r {

    public SlideAdapter(b.m.a.i_2 fm) {
      super(fm);
    }

    @Override
    public int c() {
      return slideCount;
    }

    @Override
    public Fragment l(int position) {
      Fragment fragment = new SlideFragment();
      Bundle args = new Bundle();
      args.putInt("slide", position);
      fragment.setArguments(args);
      return fragment;
    }
  }
}
