// Stand-in for FirebaseUI's R: no FirebaseUI theme resource here, so its style id is 0 (none).
package com.firebase.ui.auth;

public final class R {
    public static final class style {
        public static final int FirebaseUI = 0;
    }
}
