// Stand-in for Firebase Messaging's RemoteMessage: c_4 = the message's data bundle, s() = its notification part.
package c.e.c.r;

import android.os.Bundle;

public final class b_2 {
    public final Bundle c_4;

    public b_2(Bundle data) {
        this.c_4 = data;
    }

    // getNotification: present when the message carries a notification body.
    public Notification s() {
        String body = c_4.getString("gcm.notification.body");
        return body == null ? null : new Notification(body);
    }

    // RemoteMessage.Notification: a = body.
    public static final class Notification {
        public final String a;

        Notification(String body) {
            this.a = body;
        }
    }
}
