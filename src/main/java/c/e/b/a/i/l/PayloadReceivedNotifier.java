package c.e.b.a.i.l;

import android.util.Log;

import app.nearby.connection.ConnectionOptions;
import com.google.android.gms.nearby.connection.PayloadCallback;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import sam.selrovex.malayalam.MeetingPresentationActivity;

/**
 * A payload was received: the presenter sends each stanza as a String written with an ObjectOutputStream
 * (MeetingActivity.sendPayload); the audience's MeetingPresentationActivity shows it.
 */
public final class PayloadReceivedNotifier extends l<PayloadCallback> {

  public final ConnectionOptions a;

  public PayloadReceivedNotifier(ConnectionOptions a) {
    super(null);
    this.a = a;
  }

  @Override
  public final void a(PayloadCallback listener) {
    try {
      ObjectInputStream input = new ObjectInputStream(new ByteArrayInputStream(a.options.c));
      String stanza = (String) input.readObject();
      Log.d("TeCS", "Payload received from " + a.name);
      if (MeetingPresentationActivity.slideText != null) {
        MeetingPresentationActivity.slideText.setText(stanza);
      }
    } catch (Exception e) {
      Log.d("TeCS", "Received payload is not a stanza", e);
    }
  }
}
