// Stand-in for Cast's CastMediaOptions (not served): receiver and expanded-controller class names, notification options.
package cast.framework.media.internal;

/**
 * Keeps the five constructor arguments unchanged in final fields, with no checks on them.
 */
public final class a_2 {
    public final String mediaIntentReceiverClassName;
    public final String expandedControllerActivityClassName;
    public final Object imagePicker;
    public final f_2 notificationOptions;
    public final boolean disableRemoteControlNotification;

    public a_2(String mediaIntentReceiver, String expandedControllerActivity, Object imagePicker,
               f_2 notificationOptions, boolean disableRemoteControlNotification) {
        this.mediaIntentReceiverClassName = mediaIntentReceiver;
        this.expandedControllerActivityClassName = expandedControllerActivity;
        this.imagePicker = imagePicker;
        this.notificationOptions = notificationOptions;
        this.disableRemoteControlNotification = disableRemoteControlNotification;
    }
}
