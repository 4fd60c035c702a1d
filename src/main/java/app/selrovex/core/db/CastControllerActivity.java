/*
 * Shows a single text view, built in code, telling whether the shared Cast context has a connected
 * current session, with its session id if so. The text is set once in onCreate and does not follow
 * later session changes.
 */
package app.selrovex.core.db;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

/**
 * Expanded Cast controller (CastOptionsProvider names it): shows whether a Cast session is connected.
 */
public class CastControllerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView status = new TextView(this);
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        status.setText(session != null && session.isConnected() ? "Casting (session " + session.sessionId + ")" : "Not casting");
        setContentView(status);
    }
}
