package sam.songbook.malayalam;

import java.io.File;

import org.junit.BeforeClass;

/** Shared setup: Android creates the app's folder /data/data/<package>/ (the code keeps its database there); the host does not. */
public abstract class AppTestBase {
    @BeforeClass
    public static void createAppDataDir() {
        new File("/data/data/sam.songbook.malayalam/").mkdirs();
    }
}
