// Stand-in for Cast's NotificationOptions (not served): actions, skip step, target activity, then icon/label ids.
package cast.framework.media.internal;

import com.google.android.gms.cast.framework.media.MediaIntentReceiver;

import java.util.Arrays;
import java.util.List;

public final class f_2 {
    public static final List<String> I = Arrays.asList(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
            MediaIntentReceiver.ACTION_STOP_CASTING);
    public static final int[] J = {0, 1};
    public final List<String> a;
    public final int[] b;
    public final long c;
    public final String d;
    public final Object[] resources;

    public f_2(List<String> actions, int[] compatActions, long skipStepMs, String targetActivity, Object... resources) {
        a = actions;
        b = compatActions;
        c = skipStepMs;
        d = targetActivity;
        this.resources = resources;
    }
}
