/*
 * Shows the song lists as swipeable pages under a tab strip, with menu items to scan a QR code or
 * add a new list. onResume sets a pending action and asks AppUtils to load the lists. The static
 * refresh() then puts a new SectionPagerAdapter on the running instance, rebinds the tab strip and
 * returns to the page index kept in the static currentGroup. The page listener set in onCreate
 * keeps currentGroup in step with swipes, and onDestroy clears the static instance so that a later
 * refresh() does nothing once the screen is gone.
 */
package sam.songbook.malayalam;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.adapters.SectionPagerAdapter;
import app.selrovex.db.AppUtils;

import sam.selrovex.malayalam.QRCodeReaderActivity;
import sam.songbook.malayalam.view.PagerSlidingTabStrip;

/**
 * The drawer's "Lists" screen: one page per song list (SectionPagerAdapter / SongGroupFragment).
 */
public class SongGroupActivity extends AppCompatActivity {

    /**
     * Index of the song list on screen; SongListAdapter removes and reorders songs in this list.
     */
    public static int currentGroup = 0;

    /**
     * The running screen, or null; refresh() rebuilds its pages.
     */
    public static SongGroupActivity instance;

    /**
     * These item ids are passed to menu.add and matched in onOptionsItemSelected, which also
     * handles android.R.id.home, so they must not equal it.
     */
    public static final int MENU_SCAN_QR = 1;
    public static final int MENU_NEW_LIST = 2;

    public ViewPager viewPager;
    public PagerSlidingTabStrip tabStrip;
    public SectionPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_group);
        // refresh() reads this static to find the screen whose pages it rebuilds.
        instance = this;

        this.tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        this.viewPager = (ViewPager) findViewById(R.id.pager);
        // Keeps the static currentGroup equal to the page on screen, so refresh() can return to
        // that page after it replaces the adapter.
        this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentGroup = position;
            }
        });

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Song Lists");
    }

    @Override
    public void onResume() {
        super.onResume();
        instance = this;
        MainActivity.selectedTabIndex = 8; // SongListAdapter's song list rows (delete, drag)
        // re-read the song lists; loadSongGroups then calls refresh()
        AppUtils.pendingAction = "genSongsGroupUI";
        AppUtils.loadSongGroups();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static only if it still points at this screen, so a newer instance that
        // registered itself before this one was destroyed stays registered.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Builds the pages again from AppData.songGroups, after the song lists have changed.
     */
    public static void refresh() {
        // Clears the action that onResume set, whether or not a screen is running.
        AppUtils.pendingAction = "";
        SongGroupActivity activity = instance;
        if (activity == null) {
            return;
        }
        // Saved before the adapter is replaced, so the page to return to survives the swap to a
        // fresh adapter.
        int current = currentGroup;
        activity.pagerAdapter = new SectionPagerAdapter(activity.getSupportFragmentManager());
        activity.viewPager.setAdapter(activity.pagerAdapter);
        activity.tabStrip.setViewPager(activity.viewPager);
        // Skipped when the saved index is past the new page count, as after a list is removed. For
        // example, with 3 lists and currentGroup 3 the pager keeps its own page, and the next line
        // copies that page back.
        if (current < activity.pagerAdapter.getCount()) {
            activity.viewPager.setCurrentItem(current, false);
        }
        // Brings currentGroup back into range when the saved index was skipped, for example to 0
        // when the pager sits on its first page.
        currentGroup = activity.viewPager.getCurrentItem();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SCAN_QR, Menu.NONE, "Scan QR code");
        menu.add(Menu.NONE, MENU_NEW_LIST, Menu.NONE, "New song list");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_SCAN_QR:
                startActivity(new Intent(this, QRCodeReaderActivity.class));
                return true;
            case MENU_NEW_LIST:
                // The dialog's only view; it is final because the Add callback reads its text.
                final EditText nameInput = new EditText(this);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("New Song List");
                builder.setMessage("List Name:");
                builder.setView(nameInput);
                builder.setPositiveButton("Add", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Whatever text was typed, including empty text, goes to addSongGroup, and
                        // refresh() then rebuilds the tabs so that the new list appears.
                        AppUtils.addSongGroup(nameInput.getText().toString());
                        refresh();
                    }
                });
                builder.setNegativeButton("Cancel", null);
                builder.show();
                return true;
            // The action bar's up arrow, enabled in onCreate, closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
