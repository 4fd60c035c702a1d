// Stand-in for Cast's media notification app-visibility host (not served): a = its MediaNotificationService.
package cast.framework.media.internal;

import com.google.android.gms.cast.framework.media.MediaNotificationService;

public final class g0 {
    public MediaNotificationService a;
}
