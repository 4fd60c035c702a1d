// Stand-in for Cast's MediaNotificationService (not served): q = the media notification, if any.
package com.google.android.gms.cast.framework.media;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MediaNotificationService extends Service {
    public Notification q;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
