/*
 * Gives the Cast framework its options: the receiver app id, media settings naming
 * CastControllerActivity and MediaIntentReceiver, and no extra session providers. The object in
 * notificationOptions is built first and passed into mediaOptions, which in turn goes into the
 * returned CastOptions. As a result, the notification settings reach the framework only through
 * the media settings.
 */
package sam.selrovex.malayalam.util;

import android.content.Context;

import app.cast.framework.ipc.h_2;
import app.cast.framework.ipc.i_2;
import app.cast.framework.ipc.l;
import app.cast.framework.ipc.SessionProvider;
import cast.framework.media.internal.a_2;
import cast.framework.media.internal.f_2;

import app.selrovex.core.db.CastControllerActivity;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;

import java.util.ArrayList;
import java.util.List;

import sam.selrovex.malayalam.R;

public class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        // Default actions, a 10 second skip step and the stock cast notification icons and labels
        f_2 notificationOptions = new f_2(f_2.I, f_2.J, 10000L, CastControllerActivity.class.getName(),
                i_2.cast_ic_notification_small_icon, i_2.cast_ic_notification_stop_live_stream,
                i_2.cast_ic_notification_pause, i_2.cast_ic_notification_play, i_2.cast_ic_notification_skip_next,
                i_2.cast_ic_notification_skip_prev, i_2.cast_ic_notification_forward,
                i_2.cast_ic_notification_forward10, i_2.cast_ic_notification_forward30,
                i_2.cast_ic_notification_rewind, i_2.cast_ic_notification_rewind10,
                i_2.cast_ic_notification_rewind30, i_2.cast_ic_notification_disconnect,
                h_2.cast_notification_image_size, l.cast_casting_to_device, l.cast_stop_live_stream, l.cast_pause,
                l.cast_play, l.cast_skip_next, l.cast_skip_prev, l.cast_forward, l.cast_forward_10, l.cast_forward_30,
                l.cast_rewind, l.cast_rewind_10, l.cast_rewind_30, l.cast_disconnect, null);
        // Passes MediaIntentReceiver and CastControllerActivity as class-name strings, so renaming
        // either class is picked up without editing this line.
        a_2 mediaOptions = new a_2(MediaIntentReceiver.class.getName(), CastControllerActivity.class.getName(), null,
                notificationOptions, false);
        // Left empty and handed straight to CastOptions.
        List<String> receivers = new ArrayList<>();
        // A default LaunchOptions with nothing set on it.
        LaunchOptions applicationParams = new LaunchOptions();
        // Reads the receiver app id from the cast_app_id string resource, so pointing at a
        // different receiver only needs a resource change.
        return new CastOptions(context.getString(R.string.cast_app_id), receivers, false, applicationParams, true,
                mediaOptions, true, 0.05f, false);

    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // No session providers are supplied beyond the ones the framework already has.
        return null;
    }
}
