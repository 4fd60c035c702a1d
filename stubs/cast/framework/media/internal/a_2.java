// Stand-in for Cast's CastMediaOptions (not served): receiver and expanded-controller class names, notification options.
package cast.framework.media.internal;

public final class a_2 {
    public final String a;
    public final String b;
    public final Object c;
    public final f_2 d;
    public final boolean e;

    public a_2(String mediaIntentReceiver, String expandedControllerActivity, Object imagePicker,
               f_2 notificationOptions, boolean disableRemoteControlNotification) {
        a = mediaIntentReceiver;
        b = expandedControllerActivity;
        c = imagePicker;
        d = notificationOptions;
        e = disableRemoteControlNotification;
    }
}
