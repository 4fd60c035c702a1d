// Stand-in for Cast's NotificationOptions (not served): I = the default actions, J = their compact-view indices;
// actions, skip step, target activity, then icon/label ids.
package cast.framework.media.internal;

import com.google.android.gms.cast.framework.media.MediaIntentReceiver;

import java.util.Arrays;
import java.util.List;

public final class f_2 {
    public static final List<String> I = Arrays.asList(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
            MediaIntentReceiver.ACTION_STOP_CASTING);
    public static final int[] J = {0, 1};
    public final List<String> actions;
    public final int[] compatActionIndices;
    public final long skipStepMs;
    public final String targetActivityClassName;
    public final Object[] resources;

    public f_2(List<String> actions, int[] compatActions, long skipStepMs, String targetActivity, Object... resources) {
        this.actions = actions;
        this.compatActionIndices = compatActions;
        this.skipStepMs = skipStepMs;
        this.targetActivityClassName = targetActivity;
        this.resources = resources;
    }
}
