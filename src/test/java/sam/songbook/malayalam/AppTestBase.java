package sam.songbook.malayalam;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;

import app.selrovex.db.SongRepository;

/** Shared setup: Android creates the app's folder /data/data/<package>/ (the code keeps its database there); the host does not.
 *  Each test starts with no presenter or meeting left running by an earlier one (the flags are static). */
public abstract class AppTestBase {
    @BeforeClass
    public static void createAppDataDir() {
        new File("/data/data/sam.songbook.malayalam/").mkdirs();
    }

    @Before
    public void stopWhatEarlierTestsLeftRunning() {
        SongRepository.isOffline = false;
        SongRepository.isRunning = false;
    }
}
