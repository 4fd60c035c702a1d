// Stand-in for FirebaseUI's IdpResponse: KickoffActivity's result carries none, so there is nothing to read.
package com.firebase.ui.auth;

import android.content.Intent;

public final class IdpResponse {
    public static IdpResponse fromResultIntent(Intent data) {
        return null;
    }
}
