// Stand-in for the YouTube Android Player API's YouTubeInitializationResult. The stand-in player always
// initialises, so no result is ever handed out; f() = isUserRecoverableError, e() = getErrorDialog.
package c.e.b.c.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum c_2 {
    INTERNAL_ERROR;

    public boolean f() {
        return false;
    }

    public Dialog e(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage(name()).create();
    }
}
