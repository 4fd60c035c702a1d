// Stand-in for the YouTube Android Player API's YouTubeBaseActivity (not served).
package c.e.b.c.a;

import android.app.Activity;

public class b_2 extends Activity {
}
