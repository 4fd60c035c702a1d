/*
 * Hosts a header list of preferences and swaps sub-screens into the R.id.settings container when
 * one of its entries names a fragment. onPreferenceStartFragment builds each sub-screen from the
 * fragment class name on the clicked preference, pushes it on the back stack and shows its title;
 * a back-stack listener puts "Settings" back once the stack is empty. The fragments share static
 * state: AppData.accountChanged, SongRepository.isLoaded and SongRepository.storage. Most change
 * listeners end with AppUtils.backupSettings(activity, false) when auto backup is on, and
 * onDestroy syncs the user profile if an account field was edited.
 */
package sam.selrovex.malayalam;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import app.selrovex.db.AppData;
import app.selrovex.db.AppUtils;
import app.selrovex.db.SongRepository;

import sam.songbook.malayalam.AppListActivity;
import sam.songbook.malayalam.CopyrightActivity;
import sam.songbook.malayalam.IntroActivity;
import sam.songbook.malayalam.MainActivity;

public class SettingsActivity extends AppCompatActivity implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {
    /**
     * Bundle key for the current title. onSaveInstanceState writes it, and onCreate reads it back
     * when the activity is recreated.
     */
    public static final String TITLE_TAG = "settingsActivityTitle";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // Only a fresh start adds the header list. On recreation the FragmentManager restores
        // whichever screen was showing, and replacing it here would drop the user back to the
        // header.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.settings, new SettingsActivity.HeaderFragment())
                    .commit();
        } else {
            // Without this, a recreated activity showing a sub-screen would display the default
            // title instead of that sub-screen's title.
            setTitle(savedInstanceState.getCharSequence(TITLE_TAG));
        }
        getSupportFragmentManager().addOnBackStackChangedListener(
                new FragmentManager.OnBackStackChangedListener() {
                    @Override
                    public void onBackStackChanged() {
                        // Every sub-screen is pushed with addToBackStack, so a count of zero means
                        // the header list is showing again. The title set by
                        // onPreferenceStartFragment has to be reset here.
                        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                            setTitle("Settings");
                        }
                    }
                });
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The Up arrow this enables is handled in onSupportNavigateUp.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The preference library calls this when a preference that names a fragment class is clicked
     * in any hosted fragment. The new fragment gets the preference's extras as its arguments, and
     * its title becomes the activity title. Returning true tells the library the activity has
     * handled the navigation, so the library does nothing further.
     */
    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {
        // Instantiate the new Fragment
        Bundle args = pref.getExtras();
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(
                getClassLoader(),
                pref.getFragment());
        fragment.setArguments(args);
        // Gives the opened screen a reference back to the screen that launched it. The request
        // code 0 is not read anywhere in this file.
        fragment.setTargetFragment(caller, 0);
        // Replace the existing Fragment with the new Fragment
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings, fragment)
                .addToBackStack(null)
                .commit();
        setTitle(pref.getTitle());
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // AccountFragment raises this flag on any profile field edit. The sync therefore runs once
        // when the settings screen is destroyed, not once for every field changed.
        if (AppData.accountChanged) AppUtils.syncUserProfile();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save current activity title so we can set it again after a configuration change
        outState.putCharSequence(TITLE_TAG, getTitle());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // On a sub-screen, Up pops back to the previous screen and stops there. On the header list
        // nothing can be popped, so Up falls back to the Back behaviour, which with an empty back
        // stack normally finishes the activity.
        if (getSupportFragmentManager().popBackStackImmediate()) {
            return true;
        }
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Manual backup and restore of a single file at AppUtils.getBackupDirectory() plus
     * AppUtils.getBackupFileName(), plus a switch for automatic backup. Each click first checks
     * the runtime storage permission. When the permission is missing, the click only requests it,
     * and the real work then runs in onRequestPermissionsResult if the user grants it.
     */
    public static class BackupRestoreFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {

        /**
         * onRequestPermissionsResult tells the two flows apart by these request codes, so the
         * codes must stay distinct.
         */
        public static final int REQUEST_WRITE_STORAGE = 112;
        /**
         * Kept in a field so that a denied write permission can switch automatic backup back off.
         */
        public SwitchPreferenceCompat prefAutoBackup;
        public static final int REQUEST_READ_STORAGE = 113;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.backup_preferences, rootKey);
            prefAutoBackup = (SwitchPreferenceCompat) findPreference("prefAutoBackup");
            prefAutoBackup.setOnPreferenceChangeListener(this);

            Preference backupNow = findPreference("preBackup");
            backupNow.setSummary("Backup file: " + AppUtils.getBackupDirectory() + AppUtils.getBackupFileName());
            backupNow.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // With the permission granted, the backup runs immediately with the flag true.
                    // Otherwise the same call with true is made later from
                    // onRequestPermissionsResult.
                    if (checkWritePermission()) {
                        AppUtils.backupSettings(getActivity(), true);
                    } else {
                        requestWritePermission();
                    }
                    return false;
                }
            });

            Preference restoreNow = findPreference("preRestore");
            restoreNow.setSummary("Restore app from: " + AppUtils.getBackupDirectory() + AppUtils.getBackupFileName());
            restoreNow.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    if (checkReadPermission()) {
                        AppUtils.restoreBackup(getContext(), true);
                        // Raises the same SongRepository flag that the appearance, home screen and
                        // romanised changes in this file set. The permission-result path sets it
                        // too.
                        SongRepository.isLoaded = true;
                    } else {
                        requestReadPermission();
                    }
                    return false;
                }
            });
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // the new state is stored only after this listener returns: store it first, as the backup reads it
            prefAutoBackup.setChecked((boolean) newValue);
            // Only switching automatic backup on asks for the write permission. A grant leads to a
            // full backup in onRequestPermissionsResult, and a denial unchecks the switch again.
            // Switching it off requests nothing.
            if (preference.getKey().equals("prefAutoBackup") && (boolean) newValue) {
                requestWritePermission();
            }
            // This is guarded by AppUtils.isAutoBackupEnabled(), and the setChecked call above has
            // already stored the new state. Every change listener in this file ends with the same
            // guarded call using the flag false.
            if (AppUtils.isAutoBackupEnabled()) AppUtils.backupSettings(getActivity(), false);
            return true;
        }

        private boolean checkReadPermission() {
            return (ContextCompat.checkSelfPermission(this.getContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        }

        private boolean checkWritePermission() {
            return (ContextCompat.checkSelfPermission(this.getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        }

        private void requestReadPermission() {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_READ_STORAGE);
        }

        private void requestWritePermission() {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_WRITE_STORAGE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode,
                                               String[] permissions, int[] grantResults) {
            // Each request asks for exactly one permission, so only grantResults[0] is read. An
            // empty result array, which the platform delivers when a request is interrupted, does
            // nothing in either case.
            switch (requestCode) {
                case REQUEST_WRITE_STORAGE: {
                    if (grantResults.length > 0) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            AppUtils.backupSettings(getActivity(), true);
                        } else {
                            // Runs on any denied write request, including one started by the
                            // backup-now button, so that denial also leaves automatic backup off.
                            prefAutoBackup.setChecked(false);
                        }
                    }
                    break;
                }
                case REQUEST_READ_STORAGE: {
                    // Mirrors the restore click path: restore with true, then raise isLoaded. A
                    // denial changes nothing.
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        AppUtils.restoreBackup(getContext(), true);
                        SongRepository.isLoaded = true;
                    }
                    break;
                }
            }
        }
    }

    public static class MiscFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.misc_preferences, rootKey);
            findPreference("rate").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // The store link is built from the pkg_name string resource, not from the
                    // running package name. The share text below uses the same resource.
                    Uri uri = Uri.parse("market://details?id=" + getContext().getString(R.string.pkg_name));
                    Intent ratingIntent = new Intent(Intent.ACTION_VIEW, uri);
                    getContext().startActivity(ratingIntent);
                    return false;
                }
            });
            findPreference("share").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Download " + getContext().getString(R.string.app_name) + " - Android App");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "Download the " + getContext().getString(R.string.app_name) + " android app from the Google play store: https://play.google.com/store/apps/details?id=" + getContext().getString(R.string.pkg_name));
                    // createChooser makes the system show the share target picker on every click,
                    // instead of reusing a remembered default target.
                    getContext().startActivity(Intent.createChooser(sharingIntent, "Share via"));
                    return false;
                }
            });
            findPreference("tour").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent tour = new Intent(getContext(), IntroActivity.class);
                    getContext().startActivity(tour);
                    return false;
                }
            });
            findPreference("copyright").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent copy = new Intent(getContext(), CopyrightActivity.class);
                    getContext().startActivity(copy);
                    return false;
                }
            });
            findPreference("team").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent team = new Intent(getContext(), TeamListActivitiy.class);
                    getContext().startActivity(team);
                    return false;
                }
            });
            findPreference("apps").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent team = new Intent(getContext(), AppListActivity.class);
                    getContext().startActivity(team);
                    return false;
                }
            });
        }
    }

    /**
     * Profile fields and a logout entry. Editing any registered field marks the account as
     * changed, so SettingsActivity.onDestroy syncs the profile when the user leaves settings.
     */
    public static class AccountFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.account_preferences, rootKey);
            final Preference logout = findPreference("logout");
            // This only ever makes logout visible. A completed sign-out is what hides it again.
            if (SongRepository.storage != null) logout.setVisible(true);
            logout.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Sign-out is asynchronous. The completion listener runs on the main thread
                    // because it changes a preference's visibility. onComplete fires whether the
                    // task succeeded or failed, so storage is cleared and logout hidden in both
                    // cases.
                    AuthUI.getInstance().signOut(getContext())
                            .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> task) {
                                    SongRepository.storage = null;
                                    logout.setVisible(false);
                                }
                            });
                    return false;
                }
            });
            // All fourteen keys share one listener, and that listener casts to EditTextPreference.
            // Each key registered here must therefore be an EditTextPreference, or the cast
            // throws. A field left out of this list neither marks the account as changed nor
            // triggers a backup.
            findPreference("username").setOnPreferenceChangeListener(this);
            findPreference("email").setOnPreferenceChangeListener(this);
            findPreference("mobile").setOnPreferenceChangeListener(this);
            findPreference("phone").setOnPreferenceChangeListener(this);
            findPreference("address").setOnPreferenceChangeListener(this);
            findPreference("zip").setOnPreferenceChangeListener(this);
            findPreference("country").setOnPreferenceChangeListener(this);
            findPreference("pastor").setOnPreferenceChangeListener(this);
            findPreference("churchname").setOnPreferenceChangeListener(this);
            findPreference("churchaddress").setOnPreferenceChangeListener(this);
            findPreference("churchlocation").setOnPreferenceChangeListener(this);
            findPreference("churchzip").setOnPreferenceChangeListener(this);
            findPreference("churchemail").setOnPreferenceChangeListener(this);
            findPreference("website").setOnPreferenceChangeListener(this);
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            AppData.accountChanged = true;
            ((EditTextPreference) preference).setText((String) newValue);   // stored before the backup reads it
            if (AppUtils.isAutoBackupEnabled()) AppUtils.backupSettings(getActivity(), false);
            return true;
        }
    }

    /**
     * A static screen built from about_preferences with no listeners.
     */
    public static class AboutFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.about_preferences, rootKey);
        }
    }

    /**
     * Outbound links to support, messaging and social accounts. For Facebook and Twitter the
     * app-specific link is used when that app's package is found, and the web address otherwise.
     * For YouTube the fallback is triggered when launching the app link fails.
     */
    public static class CommunicateFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.communicate_preferences, rootKey);
            findPreference("chat").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.support_url)));
                    getContext().startActivity(appIntent);
                    return false;
                }
            });
            findPreference("new").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // The wa_url resource is followed by the app name and a fixed suffix,
                    // concatenated without any encoding.
                    Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.wa_url) + getContext().getString(R.string.app_name) + " (Android)##:"));
                    getContext().startActivity(appIntent);
                    return false;
                }
            });
            findPreference("like").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    String facebookUrl;
                    PackageManager packageManager = getContext().getPackageManager();
                    try {
                        int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
                        if (versionCode >= 3002850) {
                            facebookUrl = "fb://facewebmodal/f?href="
                                    + MainActivity.appContext.getString(R.string.fb_url);
                        } else {
                            facebookUrl = "fb://page/" + MainActivity.appContext.getString(R.string.fb_page_id);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        facebookUrl = MainActivity.appContext.getString(R.string.fb_url); //normal web url
                    }
                    Uri uri = Uri.parse(facebookUrl);
                    Intent likeIntent = new Intent(Intent.ACTION_VIEW, uri);
                    getContext().startActivity(likeIntent);
                    return false;
                }
            });
            findPreference("follow").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent twitter;
                    try {
                        // Check if the Twitter App is installed on the phone or not
                        getContext().getPackageManager().getPackageInfo("com.twitter.android", 0);
                        twitter = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=" + getString(R.string.tw_userid)));
                        // FLAG_ACTIVITY_NEW_TASK is added only on the app path; the browser intent
                        // is started without it.
                        twitter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } catch (Exception e) {
                        // Open Twitter link in default web browser
                        twitter = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + getString(R.string.tw_username)));
                    }
                    getContext().startActivity(twitter);
                    return false;
                }
            });
            findPreference("subscribe").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent youtube;
                    String youTubeUrl = "https://www.youtube.com/c/" + getString(R.string.yt);
                    String youTubeUrlID = "vnd.youtube://www.youtube.com/channel/" + getString(R.string.yt);
                    // Unlike Facebook and Twitter, nothing is checked up front. A failure of
                    // startActivity, such as no handler for vnd.youtube, is caught and the web
                    // address is opened instead. Both addresses use the same yt resource, under
                    // /channel/ for the app and /c/ for the web.
                    try {
                        // Intent which should open YouTube specifically
                        youtube = new Intent(Intent.ACTION_VIEW, Uri.parse(youTubeUrlID));
                        getContext().startActivity(youtube);
                    } catch (Exception e) {
                        // Open YouTube link in default web browser
                        youtube = new Intent(Intent.ACTION_VIEW, Uri.parse(youTubeUrl));
                        getContext().startActivity(youtube);
                    }
                    return false;
                }
            });
            findPreference("web").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.web_url)));
                    getContext().startActivity(appIntent);
                    return false;
                }
            });
        }
    }

    /**
     * The root screen added by onCreate. Entries in its XML that name a fragment are opened
     * through onPreferenceStartFragment.
     */
    public static class HeaderFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.header_preferences, rootKey);
        }
    }

    /**
     * Theme, font and both font-size settings. Any change shows a restart toast, raises
     * SongRepository.isLoaded and, if enabled, runs the automatic backup.
     */
    public static class AppearanceFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.appearance_preferences, rootKey);
            findPreference("prefAppTheme").setOnPreferenceChangeListener(this);
            findPreference("prefFont").setOnPreferenceChangeListener(this);
            findPreference("prefFontSize").setOnPreferenceChangeListener(this);
            findPreference("prefPresentationFontSize").setOnPreferenceChangeListener(this);
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            Toast.makeText(this.getContext(), "App restart required !", Toast.LENGTH_LONG).show();
            SongRepository.isLoaded = true;
            if (AppUtils.isAutoBackupEnabled()) AppUtils.backupSettings(getActivity(), false);
            return true;
        }
    }

    public static class HomeScreenFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.homescreen_preferences, rootKey);
            ((SwitchPreferenceCompat) findPreference("prefSearch")).setOnPreferenceChangeListener(this);
            ((SwitchPreferenceCompat) findPreference("prefGenres")).setOnPreferenceChangeListener(this);
            ((SwitchPreferenceCompat) findPreference("prefVideos")).setOnPreferenceChangeListener(this);
            ((SwitchPreferenceCompat) findPreference("prefRecentSongs")).setOnPreferenceChangeListener(this);
            ((SeekBarPreference) findPreference("prefRecentSongsLimit")).setOnPreferenceChangeListener(this);
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // the new limit is stored only after this listener returns: store it first, as trimRecentSongs reads it
            if (preference instanceof SeekBarPreference) ((SeekBarPreference) preference).setValue((int) newValue);
            if (preference.getKey().equals("prefRecentSongsLimit"))
                AppUtils.trimRecentSongs();
            else {
                // The four switches have no immediate effect here, only the restart toast and the
                // isLoaded flag.
                Toast.makeText(getContext(), "App restart required !", Toast.LENGTH_LONG).show();
                SongRepository.isLoaded = true;
            }
            if (AppUtils.isAutoBackupEnabled()) AppUtils.backupSettings(getActivity(), false);
            return true;
        }
    }

    /**
     * These listeners exist only to run the automatic backup after a song list option changes.
     */
    public static class SongListFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.songlist_preferences, rootKey);
            findPreference("prefSLFavorite").setOnPreferenceChangeListener(this);
            findPreference("prefSLDownload").setOnPreferenceChangeListener(this);
            findPreference("prefSLSlideshow").setOnPreferenceChangeListener(this);
            findPreference("prefSLShare").setOnPreferenceChangeListener(this);
            findPreference("prefSLYoutube").setOnPreferenceChangeListener(this);
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            if (AppUtils.isAutoBackupEnabled()) AppUtils.backupSettings(getActivity(), false);
            return true;
        }
    }

    /**
     * As with the song list, a change here only runs the automatic backup.
     */
    public static class SongPageFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.songpage_preferences, rootKey);
            findPreference("prefSPTitle").setOnPreferenceChangeListener(this);
            findPreference("prefSPToolbar").setOnPreferenceChangeListener(this);
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            if (AppUtils.isAutoBackupEnabled()) AppUtils.backupSettings(getActivity(), false);
            return true;
        }
    }

    /**
     * As with the song list, a change here only runs the automatic backup.
     */
    public static class SlideshowFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.slideshow_preferences, rootKey);
            findPreference("prefSSInfo").setOnPreferenceChangeListener(this);
            findPreference("prefSSList").setOnPreferenceChangeListener(this);
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            if (AppUtils.isAutoBackupEnabled()) AppUtils.backupSettings(getActivity(), false);
            return true;
        }
    }

    /**
     * Cast theme settings. The two colour preferences are visible only while the theme value is
     * exactly "Custom", and this comparison is case-sensitive. Colour summaries and the backup are
     * driven by a SharedPreferences listener that is active between onResume and onPause.
     */
    public static class ChromeCastFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

        public Preference bgPref, fgPref;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.chromecast_preferences, rootKey);
            ListPreference listBox = (ListPreference) findPreference("prefChromeCastTheme");
            bgPref = findPreference("prefCastBgColor");
            fgPref = findPreference("prefCastFgColor");
            // Initial visibility comes from the stored theme value. For any value other than
            // "Custom", the colour preferences keep their XML visibility and get no summary here.
            if (listBox.getValue().equals("Custom")) {
                bgPref.setVisible(true);
                fgPref.setVisible(true);
                bgPref.setSummary(AppUtils.getCastBgColor());
                fgPref.setSummary(AppUtils.getCastFgColor());
            }
            listBox.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // Only visibility is toggled at this point. The summaries are refreshed by
                    // onSharedPreferenceChanged once the new value has been stored.
                    if (newValue.equals("Custom")) {
                        bgPref.setVisible(true);
                        fgPref.setVisible(true);
                    } else {
                        bgPref.setVisible(false);
                        fgPref.setVisible(false);
                    }
                    return true;
                }
            });
        }

        @Override
        public void onPause() {
            super.onPause();
            // Unregistering while paused keeps this listener from touching preferences of a screen
            // that is not showing. The registration in onResume pairs with this call.
            getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onResume() {
            super.onResume();
            getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Both summaries are refreshed and the backup runs for every key in this
            // SharedPreferences, including the theme list, not only for the two colour keys.
            bgPref.setSummary(AppUtils.getCastBgColor());
            fgPref.setSummary(AppUtils.getCastFgColor());
            if (AppUtils.isAutoBackupEnabled()) AppUtils.backupSettings(getActivity(), false);
        }
    }

    /**
     * Six general options share one listener. Each change runs the automatic backup when it is
     * enabled.
     */
    public static class GeneralFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.general_preferences, rootKey);
            findPreference("prefRomanised").setOnPreferenceChangeListener(this);
            findPreference("prefEnterSlideOnRotate").setOnPreferenceChangeListener(this);
            findPreference("prefScreenLock").setOnPreferenceChangeListener(this);
            findPreference("prefAutoPlay").setOnPreferenceChangeListener(this);
            findPreference("prefSorted").setOnPreferenceChangeListener(this);
            findPreference("prefAnimations").setOnPreferenceChangeListener(this);
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            if (AppUtils.isAutoBackupEnabled()) AppUtils.backupSettings(getActivity(), false);
            // Only the romanised option raises SongRepository.isLoaded. The other five just
            // trigger the backup.
            if (preference.getKey().equals("prefRomanised"))
                SongRepository.isLoaded = true;
            return true;
        }
    }
}
