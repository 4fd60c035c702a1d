/*
 * Draws a horizontally scrolling row of text tabs bound to a ViewPager, with an underline that
 * slides between tabs as pages are swiped. setViewPager needs a pager whose adapter is already
 * set; it registers the inner PageListener and builds one TextView per page. PageListener records
 * the page index and swipe offset, scrolls the strip to keep that tab in view, marks the selected
 * tab and forwards each event to an optional delegate. onDraw reads the same index and offset to
 * place the underline. Calling setViewPager again rebuilds the tabs, which is how the strip
 * follows a changed adapter.
 */
package sam.songbook.malayalam.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.tabs.TabClickListener;

/**
 * A row of tabs, one per page of a ViewPager, titled from the adapter's page titles.
 * Tapping a tab shows its page; a line under the tabs marks the page shown.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /** Told when the tab of the page already shown is tapped again. */
    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }

    /**
     * Holds one tab per page, in page order, so a page index is also a child index here.
     */
    public final LinearLayout tabContainer;
    public ViewPager viewPager;
    public OnTabReselectedListener tabReselectedListener;
    /**
     * Optional listener, set through setOnPageChangeListener, that gets each page event after the
     * strip has handled it.
     */
    public ViewPager.OnPageChangeListener delegatePageListener;

    private final PageListener pageListener = new PageListener();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int tabPadding;
    private final ColorStateList textColor;
    /**
     * The page index, and the fraction from 0 up to 1 toward the next page, are written by
     * PageListener and read by onDraw.
     */
    private int currentPosition;
    private float currentPositionOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the row to the strip width when the tabs are narrower than the
        // strip; setWillNotDraw(false) makes sure onDraw runs to paint the underline.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabContainer);

        // Sets an underline 3 dp high and 16 dp of side padding per tab, both converted to pixels
        // for this display.
        indicatorHeight = dp(3);
        tabPadding = dp(16);
        indicatorPaint.setColor(0xFF666666);

        // The tab text colour may be given in the layout (android:textColor)
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
        // This is null when the layout gives no android:textColor, and the tabs then keep the
        // TextView default colour.
        textColor = a.getColorStateList(0);
        a.recycle();
    }

    private int dp(int value) {
        // The cast truncates toward zero: at density 1.5, dp(3) is 4.5 and becomes 4 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        // Tabs are built from the adapter straight away, so a pager without an adapter is refused.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Detaches the listener from an earlier pager. Passing the same pager again removes and
        // then re-adds the listener, so it is never registered twice.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        buildTabs();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegatePageListener = listener;
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    private void buildTabs() {
        // Old tabs are dropped first, so each call leaves exactly adapter.getCount() tabs.
        tabContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title != null ? title : "");
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            if (textColor != null) {
                tab.setTextColor(textColor);
            }
            tab.setFocusable(true);
            tab.setOnClickListener(new TabClickListener(this, i));
            tabContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Starts the underline on the pager's current page with no offset, so it is placed
        // correctly before any scroll event arrives.
        currentPosition = viewPager.getCurrentItem();
        currentPositionOffset = 0f;
        selectTab(currentPosition);
        invalidate();
    }

    /**
     * The tab at position ends selected and fully opaque, and every other tab is dimmed. A
     * position outside the tabs leaves all of them dimmed.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View tab = tabContainer.getChildAt(i);
            if (i == position) {
                tab.setSelected(true);
                tab.setAlpha(1f);
            } else {
                deselectTab(tab);
            }
        }
    }

    /**
     * Unselects the tab and dims it to 70% opacity; a null tab is ignored.
     */
    public void deselectTab(View tab) {
        if (tab != null) {
            tab.setSelected(false);
            tab.setAlpha(0.7f);
        }
    }

    private void scrollToChild(int position, float offset) {
        View tab = tabContainer.getChildAt(position);
        if (tab == null) {
            return;
        }
        // x is the tab's left edge plus the swiped fraction of its width, and subtracting half the
        // spare width centres the tab. For example, a 200 px tab at left 600 in a 1000 px strip
        // with offset 0.5 gives x = 700 and a scroll of 700 − 400 = 300. The result is clamped at
        // 0 so the first tabs never ask for a negative scroll.
        int x = tab.getLeft() + (int) (offset * tab.getWidth());
        scrollTo(Math.max(0, x - (getWidth() - tab.getWidth()) / 2), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No underline is drawn when there is no tab at currentPosition, as before any tabs are
        // built.
        View current = tabContainer.getChildAt(currentPosition);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = tabContainer.getChildAt(currentPosition + 1);
        // While a swipe is under way, each edge moves linearly toward the next tab's matching
        // edge. For example, a tab from 0 to 100, a next tab from 100 to 260 and offset 0.25 give
        // an underline from 25 to 140.
        if (currentPositionOffset > 0f && next != null) {
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        int height = getHeight();
        // The underline fills the bottom indicatorHeight pixels of the strip.
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            scrollToChild(position, positionOffset);
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Only the selection state changes here; the underline follows onPageScrolled.
            selectTab(position);
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When scrolling settles, snaps the underline and the scroll to the pager's current
            // page and clears any fractional offset left by the last onPageScrolled.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                currentPosition = viewPager.getCurrentItem();
                currentPositionOffset = 0f;
                scrollToChild(currentPosition, 0f);
                invalidate();
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
