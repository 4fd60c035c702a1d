package app.selrovex.ui;

import android.util.Log;

public final class ConnectionSuccessListener implements c.e.b.a.m.e_2<Void> {
    @Override
    public void a(Void aVoid) {
        Log.d("TeCS", "Connection successfully made");
    }
}
