/*
 * Logs under the "TeCS" tag when a connection task succeeds and changes no state.
 */
package app.selrovex.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ConnectionSuccessListener implements OnSuccessListener<Void> {
    @Override
    public void onSuccess(Void aVoid) {
        Log.d("TeCS", "Connection successfully made");
    }
}
