/*
 * Handles a tap on one tab of a PagerSlidingTabStrip. A tab that isn't showing becomes the strip's
 * current ViewPager page; a tap on the tab already showing goes to the strip's reselect listener,
 * if one is set.
 */
package app.ui.tabs;

import android.view.View;

import sam.songbook.malayalam.view.PagerSlidingTabStrip;

public class TabClickListener implements View.OnClickListener {

        public final PagerSlidingTabStrip tabStrip;
        public final int position;

        public TabClickListener(PagerSlidingTabStrip _tabStrip, int _position) {
            this.tabStrip = _tabStrip;
            this.position = _position;
        }

        @Override
        public void onClick(View v) {
            if (tabStrip.viewPager.getCurrentItem() != this.position) {
                // The current tab is found and deselected before setCurrentItem, because after
                // that call getCurrentItem already returns the new position and the old tab could
                // no longer be found this way.
                View tab = tabStrip.tabContainer.getChildAt(tabStrip.viewPager.getCurrentItem());
                tabStrip.deselectTab(tab);
                tabStrip.viewPager.setCurrentItem(this.position);
            } else {
                PagerSlidingTabStrip.OnTabReselectedListener listener = tabStrip.tabReselectedListener;
                if (listener != null) {
                    listener.onTabReselected(this.position);
                }
            }
        }
    }
