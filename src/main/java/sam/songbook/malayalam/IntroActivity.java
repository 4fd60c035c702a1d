/*
 * Runs a swipeable tutorial whose pages come from the static SongRepository.history list, which is
 * filled with eight feature entries on first use. IntroPagerAdapter makes one IntroFragment per
 * entry and passes its position in the arguments. updateIndicators redraws a row of points marking
 * the current page. The next button steps through the pages and closes the screen on the last one,
 * while the previous button and the back key close it at once; each of these exits sets
 * prefShowTutorial to false through disableTutorial.
 */
package sam.songbook.malayalam;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.model.HistoryEntry;
import app.selrovex.db.AppData;
import app.selrovex.db.SongRepository;
import app.tab.IntroFragment;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends AppCompatActivity {

    /**
     * Used only to choose the first page shown; it isn't updated as the user moves between pages.
     */
    public int currentPage;

    public ViewPager pager;
    public IntroPagerAdapter pagerAdapter;

    public TextView previousButton;
    public TextView nextButton;
    public TextView positionIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        currentPage = 0;
        this.pager = (ViewPager) findViewById(R.id.activity_wizard_universal_pager);

        this.previousButton = (TextView) findViewById(R.id.activity_wizard_universal_previous);
        this.nextButton = (TextView) findViewById(R.id.activity_wizard_universal_next);

        this.positionIndicator = (TextView) findViewById(R.id.activity_wizard_universal_possition);

        // Built only once per process, since the list is static; later visits reuse it, so the
        // list and the page count stay at eight entries.
        if(SongRepository.history == null){
            SongRepository.history = new ArrayList<>();

            SongRepository.history.add(new HistoryEntry("Presenter",
                    "Your phone becomes the remote to control all your bigger displays. Show the song and control what"
                            + " to be displayed. Best fit for live streaming, church projection and so on.",
                    R.color.material_red_500,
                    Color.BLACK,
                    R.drawable.presenter));

            SongRepository.history.add(new HistoryEntry("Meeting",
                    "Best fit for smaller congregation. No need to ask your fellow mates to connect on same network. Just"
                            + " create a meeting, let them join and present them whatever you want to.",
                    R.color.material_yellow_500,
                    Color.BLACK,
                    R.drawable.meeting));

            // This entry, and two further below, pass no Color.BLACK argument and so use
            // HistoryEntry's four-argument constructor.
            SongRepository.history.add(new HistoryEntry("ChromeCast Support",
                    "That means you can now cast the songs from this app to screens bigger than your phone or laptop using"
                            + " Chromecast devices (or Chromecast built-in).",
                    R.color.material_pink_900,
                    R.drawable.chromecast_support));

            SongRepository.history.add(new HistoryEntry("Easy Song Navigation",
                    "Now, songs can be navigated from songs index, albums, artists, categories, custom songs list and"
                            + " our powerful search options.",
                    R.color.material_light_green_A200,
                    Color.BLACK,
                    R.drawable.song_navigation));

            SongRepository.history.add(new HistoryEntry("Chords",
                    "Grab your guitar / keyboard, start playing it while you sing. Yes, we have added chords for "
                            + "almost 2000 songs.",
                    R.color.material_grey_200,
                    Color.BLACK,
                    R.drawable.chords));

            SongRepository.history.add(new HistoryEntry("Share  Made Easy",
                    "Share your favorite songs, albums, artists & categories with your friends. So that they can join"
                            + " you instantly while singing.",
                    R.color.material_purple_900,
                    R.drawable.share_made_easily));

            SongRepository.history.add(new HistoryEntry("Improved User Experience",
                    "We have improved the performance of this app without compromising the user interface (UI) "
                            + "and user experience (UX).",
                    R.color.material_light_blue_900,
                    R.drawable.improved_ui_ux));

            SongRepository.history.add(new HistoryEntry("Sign In & Synchronize Seamlessly",
                    "Sign In and synchronise your songs lists across all your devices (Android, iOS, MacBooks and PCs).",
                    R.color.material_orange_A100,
                    Color.BLACK,
                    R.drawable.signin_and_sync));
        }
        List<HistoryEntry> historyEntries = SongRepository.history;

        pagerAdapter = new IntroPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        // The page count comes from SongRepository.history.size(), so the list must already be
        // filled when the adapter is queried.
        pager.setCurrentItem(currentPage);

        // Called only after the adapter is set, because updateIndicators reads
        // pagerAdapter.getCount() and pagerAdapter is null before that.
        updateIndicators();
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Refreshes the points whenever a drag starts, settles or stops, which covers pages
            // changed by swiping. The next button refreshes them on its own.
            @Override
            public void onPageScrollStateChanged(int state) {
                updateIndicators();
            }

            @Override
            public void onPageSelected(int position) {
            }

        };
        // register the listener directly on the pager's listener list
        pager.addOnPageChangeListener(pageChangeListener);

        // Leaves the tutorial from any page: it closes the screen and sets prefShowTutorial to
        // false.
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                finishTutorial(IntroActivity.this);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Advance to the next step in the wizard.
                if (pager.getCurrentItem() != pager.getAdapter().getCount() - 1) {
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                } else {
                    // It is the last page. Finish.
                    finish();
                    disableTutorial();
                }
                updateIndicators();
            }
        });

    }

    /**
     * Writes false only when prefShowTutorial reads true, which is also its default when unset, so
     * repeated exits make no extra writes. commit stores the change synchronously before
     * returning.
     */
    public final void disableTutorial(){
        if (AppData.preferences.getBoolean("prefShowTutorial", true)) {
            SharedPreferences.Editor editor = AppData.preferences.edit();
            editor.putBoolean("prefShowTutorial", false);
            editor.commit();
        }
    }

    /**
     * Static helper that only calls disableTutorial on the activity it is given.
     */
    public static void finishTutorial(IntroActivity IntroActivity) {
        IntroActivity.disableTutorial();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no items; returning true only lets the system show the empty menu.
        return true;
    }

    @Override
    public void onBackPressed() {
        // The superclass finishes the activity first, and the preference is turned off afterwards
        // in the same call.
        super.onBackPressed();
        this.disableTutorial();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Always call the superclass so it can restore the view hierarchy
        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Always call the superclass so it can save the view hierarchy state
        super.onSaveInstanceState(outState);

    }

    /**
     * Builds one symbol per page from two string resources: a full point for the current page and
     * an empty one for every other page, each followed by two spaces. With eight pages and page 2
     * current, the text is two empty points, one full point, then five empty points.
     */
    public void updateIndicators() {
        String indicatorText = "";
        for(int i = 0; i< pagerAdapter.getCount(); i++){
            indicatorText = new StringBuilder().append(indicatorText)
                    .append(i == pager.getCurrentItem() ?
                            getString(R.string.material_icon_point_full) :
                            getString(R.string.material_icon_point_empty))
                    .append("  ").toString();
        }

        positionIndicator.setText(indicatorText);
    }

    public class IntroPagerAdapter extends FragmentPagerAdapter {


        public IntroPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {

            Fragment fragment = new IntroFragment();
            Bundle args = new Bundle();
            // Passes only the page index, under "position".
            args.putInt("position", i);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            // Reads the static list directly, so the page count equals the list's size whenever
            // the pager asks.
            return SongRepository.history.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // No page titles; progress is shown only by the point indicator.
            return null;
        }

    }

}
