/*
 * Turns each incoming Firebase Cloud Messaging message that carries a notification payload into a
 * system notification. The notification shows the payload body under a fixed title and opens
 * NotificationActivity when tapped. Messages without a notification payload are ignored.
 */
package sam.selrovex.malayalam.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import sam.selrovex.malayalam.NotificationActivity;
import sam.selrovex.malayalam.R;

public class MessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() == null) return;   // a data-only message has no body to show

        Log.d("MyAndroidFCMIIDService", "From: " + remoteMessage.getFrom());
        Log.d("MyAndroidFCMIIDService", "Notification Message Body: " + remoteMessage.getNotification().getBody());

        String messageBody = remoteMessage.getNotification().getBody();

        Intent intent = new Intent(this, NotificationActivity.class);
        // If NotificationActivity is already in the task, the activities above it are closed
        // instead of stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the intent fire for one tap only. FLAG_IMMUTABLE stops other apps
        // from changing the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, (String) null);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentTitle("Android Tutorial Point FCM Tutorial");
        notificationBuilder.setContentText(messageBody);
        // The notification is removed once the user taps it.
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService( Context.NOTIFICATION_SERVICE );
        // The fixed id 0 makes each new message replace the previous notification rather than add
        // a second one.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
