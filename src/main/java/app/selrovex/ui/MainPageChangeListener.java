/*
 * Keeps MainActivity.selectedTabIndex equal to the pager's current page, and reloads
 * SongRepository.searchResults from the recent songs while page index 5 is current. Other code
 * reads selectedTabIndex, for example AlphabetGridAdapter when it routes a letter click.
 */
package app.selrovex.ui;

import androidx.viewpager.widget.ViewPager;

import app.selrovex.db.SongRepository;

import sam.songbook.malayalam.MainActivity;

public class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The index comes from the pager's current item, not from the position argument, which
        // during a drag is the leftmost visible page.
        int pos = activity.viewPager.getCurrentItem();
        MainActivity.selectedTabIndex = pos;
        // Reload the recent songs while page 5 is current.
        if (pos == 5) {
            // This runs on every scroll callback, so the recent list can be reloaded many times
            // during one swipe.
            SongRepository.searchResults = SongRepository.getRecentSongs();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        int pos = activity.viewPager.getCurrentItem();
        MainActivity.selectedTabIndex = pos;
        if (pos == 5) {
            SongRepository.searchResults = SongRepository.getRecentSongs();
        }
    }
}
