package sam.songbook.malayalam;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown from the drawer's subscription item to a user who already owns the subscription.
 */
public class SubscriptionActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        setTitle(R.string.menu_subscription);
        TextView message = (TextView) findViewById(R.id.subscription_message);
        message.setText(R.string.subscription_active);
    }
}
