package sam.songbook.malayalam;

import android.content.Intent;
import android.net.Uri;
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

        assertTrue(new File("/data/data/sam.songbook.malayalam/songs.db").length() > 0);
        LinearLayout tabs = activity.tabStrip.tabContainer;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        assertEquals(Arrays.asList("Malayalam Songs", "English Songs", "Search", "Genres", "Videos", "Recent"), titles);
        assertEquals(6, activity.drawerList.getAdapter().getCount() - activity.drawerList.getHeaderViewsCount());
        Intent intro = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
    }

    /** Links the app opens (AndroidManifest.xml) that lack the query or its id: the main screen opens, no song. */
    @Test
    public void deepLinksWithoutQueryOrIdOpenTheMainScreen() {
        for (String link : new String[]{"http://127.0.0.1/video", "http://127.0.0.1/albums?id"}) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, view).setup().get();
            assertEquals(IntroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
        }
        Intent song = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/index?id=11&title=Gentle"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, song).setup().get();
        shadowOf(activity).getNextStartedActivity();   // the intro
        assertEquals(SongActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
