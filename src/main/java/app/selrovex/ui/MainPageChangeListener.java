package app.selrovex.ui;

import androidx.viewpager.widget.ViewPager;

import app.selrovex.db.SongRepository;

import sam.selrovex.malayalam.MainActivity;

public class MainPageChangeListener implements ViewPager.h_2 {

    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
        int pos = activity.viewPager.getCurrentItem();
        MainActivity.currentPage = pos;
        // Reload the recent songs while page 5 is current.
        if (pos == 5) {
            SongRepository.searchResults = SongRepository.getRecentSongs();
        }
    }

    @Override
    public void b(int state) {
    }

    @Override
    public void c(int position) {
        int pos = activity.viewPager.getCurrentItem();
        MainActivity.currentPage = pos;
        if (pos == 5) {
            SongRepository.searchResults = SongRepository.getRecentSongs();
        }
    }
}
