/*
 * One Robolectric test of a first launch: it checks that the song database file was written under
 * the app's data directory, reads the tab labels in order, counts the drawer entries without
 * headers, and expects the intro screen to be the first activity started.
 */
package sam.songbook.malayalam;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest extends AppTestBase {

    @Test
    public void firstStartShowsTabsDrawerAndIntro() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // File.length() is 0 for a missing file, so this checks both that the database was written
        // and that it is not empty.
        assertTrue(new File("/data/data/sam.songbook.malayalam/songs.db").length() > 0);
        LinearLayout tabs = activity.tabStrip.tabContainer;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        assertEquals(Arrays.asList("Malayalam Songs", "English Songs", "Search", "Genres", "Videos", "Recent"), titles);
        // The adapter count includes header views, so they are subtracted to leave the six menu
        // entries.
        assertEquals(6, activity.drawerList.getAdapter().getCount() - activity.drawerList.getHeaderViewsCount());
        // getNextStartedActivity returns the earliest queued intent, so the intro has to be the
        // first thing MainActivity starts.
        Intent intro = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
    }
}
