package app.selrovex.core.db;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Expanded Cast controller (CastOptionsProvider names it): shows whether a Cast session is connected.
 */
public class CastControllerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView status = new TextView(this);
        c.e.b.a.d.m.d_2 session = c.e.b.a.d.m.b_2.b(this).a().d();
        status.setText(session != null && session.a() ? "Casting (session " + session.sessionId + ")" : "Not casting");
        setContentView(status);
    }
}
