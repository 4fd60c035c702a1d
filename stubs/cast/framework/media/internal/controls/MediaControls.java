// Stand-in for Cast's UIMediaController (not served): binds views of an activity to the session's media client.
package cast.framework.media.internal.controls;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import play.services.client.core.cast.framework.media.MediaClient;
import play.services.client.core.internal.cast.LogHelper;
import play.services.client.core.internal.cast.PositionHelper;
import play.services.client.core.internal.cast.SliderListener;

/**
 * Keeps the activity and a media client set from outside; seekTo only records progress that came
 * from the user.
 */
public class MediaControls {
    public static final LogHelper logger = new LogHelper("UIMediaController");
    public final Activity context;
    public final PositionHelper positionHelper = new PositionHelper();
    public final Map<View, List<SessionAwareControl>> seekBarControls = new HashMap<>();
    public final List<SliderListener> sliderListeners = new ArrayList<>();
    public MediaClient remoteClient;
    public int progress;

    public MediaControls(Activity activity) {
        this.context = activity;
    }

    public MediaClient getRemoteClient() {
        return remoteClient;
    }

    public void seekTo(int progress, boolean fromUser) {
        if (fromUser) {
            this.progress = progress;
        }
    }
}
