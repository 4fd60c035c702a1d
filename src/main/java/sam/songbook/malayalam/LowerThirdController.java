/*
 * Shows the songs in SongRepository.searchResults as swipeable pages, one LowerThirdFragment each,
 * starting at the song given by the "index" extra. Each selected page can add its song to the
 * recent list. The screen also shows the device address with the presenter port, a clear button
 * that sends an empty stanza through AppUtils.setCastStanza, and, when the setting allows, a full
 * wake lock held until the activity is destroyed.
 */
package sam.songbook.malayalam;

import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.viewpager.widget.PagerAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.gms.ads.AdView;

import app.selrovex.db.AppUtils;
import app.selrovex.db.SongRepository;
import app.tab.LowerThirdFragment;

import sam.selrovex.malayalam.PresenterActivity;

public class LowerThirdController extends FragmentActivity {

    public ViewPager pager;
    public PowerManager.WakeLock wakeLock;

    public PagerAdapter pagerAdapter;

    /**
     * Static handle to the running instance, set in onCreate and cleared in onDestroy.
     */
    public static Context ctx_LowerThirdController;

    /**
     * Starts at 0, so the pager is empty when the adapter is attached; it is set to the result
     * count before the start page is chosen.
     */
    public int pageCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lower_third);
        this.ctx_LowerThirdController = this;

        pager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new LowerThirdPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Songs shown while tab index 5 is selected are not added to the recent list.
                if(MainActivity.selectedTabIndex != 5) {
                    AppUtils.addRecentSong(SongRepository.searchResults.get(pager.getCurrentItem()).id);
                }
                invalidateOptionsMenu();
            }
        };
        pager.setOnPageChangeListener(pageListener);

        String displayLink = AppUtils.getDeviceIpAddress();
        if (!displayLink.startsWith("Something")) {
            displayLink = "http://" + displayLink + ":" + PresenterActivity.port;
            TextView streamingAddress = (TextView) findViewById(R.id.txtStreamingAddress);
            streamingAddress.setText(displayLink);
        }

        Button clearButton = (Button) findViewById(R.id.btnClear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.setCastStanza("", "");
            }
        });

        int songIndex = getIntent().getExtras().getInt("index");

        pageCount = SongRepository.searchResults.size();
        // The count must be set and announced before setCurrentItem, since ViewPager clamps the
        // requested item to the adapter's count and would otherwise stay on page 0.
        pagerAdapter.notifyDataSetChanged();
        // showing the clicked song
        pager.setCurrentItem(songIndex);
        // page 0 fires no page change: the page opened on is recorded as one swiped to
        if (songIndex == 0) pageListener.onPageSelected(0);

        // The lock is taken only when the setting is on, which is why onDestroy checks for null
        // before releasing it.
        if(AppUtils.isScreenLockEnabled()) {
            PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "Lower Third Page Prevent");
            wakeLock.acquire();
        }

        // start ad
        AdView adView = (AdView) findViewById(R.id.adView);
        this.getString(R.string.ad);

        AppUtils.initAdView(adView);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wakeLock != null) wakeLock.release();
        ctx_LowerThirdController = null;
    }

    /**
     * A state pager adapter drops the fragments of pages far from the current one and keeps only
     * their saved state, which suits a long list of search results.
     */
    public class LowerThirdPagerAdapter extends FragmentStatePagerAdapter {

        public LowerThirdPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {

            // The page index is passed both to the constructor and under "lowerthird" in the
            // arguments.
            Fragment fragment = new LowerThirdFragment(i);
            Bundle args = new Bundle();
            args.putInt("lowerthird", i);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

    }


}
