package app.selrovex.db;

import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

/**
 * Listens to the signed-in user's node /users/&lt;uid&gt;. A stored profile is read into the
 * account settings (once: doItOnce tells it was done before); a missing one is written from the
 * account settings.
 */
public class UserSaveListener implements ValueEventListener {

    // account setting key, and the profile field it is stored under (as AppUtils.syncUserProfile writes it)
    private static final String[][] FIELDS = {
            {"username", "name"}, {"email", "email"}, {"mobile", "mobile"}, {"phone", "phone"},
            {"address", "address"}, {"zip", "zip"}, {"country", "country"}, {"pastor", "pastor"},
            {"churchname", "church"}, {"churchaddress", "church_address"},
            {"churchlocation", "church_gmaps_url"}, {"churchzip", "church_zip"},
            {"churchemail", "church_email"}, {"website", "website"}};

    public FirebaseUser user;
    public boolean doItOnce;

    public UserSaveListener(FirebaseUser user, boolean doItOnce) {
        this.user = user;
        this.doItOnce = doItOnce;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (snapshot == null || !snapshot.exists()) {
            // No profile stored yet: write it
            AppUtils.syncUserProfile();
            return;
        }
        if (doItOnce) {
            return;
        }
        SharedPreferences.Editor editor = AppData.userPrefs.edit();
        for (String[] field : FIELDS) {
            Object value = snapshot.child(field[1]).getValue();
            if (value != null) {
                editor.putString(field[0], value.toString());
            }
        }
        editor.putBoolean("doItOnce", true);
        editor.commit();
        doItOnce = true;
    }
}
