// Stand-in for FirebaseUI's KickoffActivity (not served; no sign-in server): it finishes at once with
// RESULT_OK when FirebaseAuth holds a user (put in by a test), else RESULT_CANCELED; the result carries nothing.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;

public class KickoffActivity extends Activity {
    // createIntent
    public static Intent t(Context context, c.c.a.a.s.a.b_2 flowParams) {
        return new Intent(context, KickoffActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(FirebaseAuth.getInstance().f != null ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
