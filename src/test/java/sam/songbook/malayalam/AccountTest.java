/*
 * Drives MainActivity under Robolectric to check account and paid features: sign-in through the
 * Firebase UI flow, loading and saving the profile under the users node, logout, billing with and
 * without a billing service, and ads on the presenter screen. Static helpers start MainActivity,
 * drain its queue of started intents, and follow drawer rows to the screens they start. Each test
 * begins signed out, with an empty users node and the shared flags cleared. After each test the
 * presenter web server is stopped and its port restored, since both are static and outlive a test.
 */
package sam.songbook.malayalam;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.android.vending.billing.IInAppBillingService;
import com.firebase.ui.auth.KickoffActivity;
import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWifiInfo;

import app.selrovex.db.AppData;
import c.e.c.k.c0.b0;
import sam.selrovex.malayalam.PresenterActivity;
import sam.selrovex.malayalam.SettingsActivity;
import sam.selrovex.malayalam.util.WebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {
    /**
     * One purchase record, used both as the forged activity result and as the only entry the fake
     * billing service reports once something is bought.
     */
    static final String PURCHASE = "{\"productId\":\"songbook_subscription\",\"orderId\":\"o1\",\"purchaseToken\":\"t1\",\"autoRenewing\":true}";
    /**
     * Static because the proxy lambda in the static installPaidBillingService sets it; reset()
     * clears it so a purchase from an earlier test does not carry over.
     */
    static boolean bought;
    SharedPreferences prefs;

    @Before
    public void reset() {
        // Clears the user directly on the auth singleton, so each test is signed out until
        // signIn() runs.
        FirebaseAuth.getInstance().currentUser = null;
        AppData.accountChanged = false;
        bought = false;
        // Writing null to the users child removes the whole node, so profiles seeded by an earlier
        // test are gone.
        FirebaseDatabase.getInstance().getReference().updateChildren(Collections.<String, Object>singletonMap("users", null));
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopPresenter() {
        // The server and the port are static; stopping the server and restoring "8901" here undoes
        // what adsShowUntilThePresenterServerRuns changed, even when that test fails midway.
        WebServer.stopServer();
        PresenterActivity.port = "8901";
    }

    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs posted work such as starting the intro; the empty loop below then drains
        // every queued started intent, so later getNextStartedActivity calls see only screens a
        // test opens.
        ShadowLooper.idleMainLooper();
        while (shadowOf(main).getNextStartedActivity() != null) ; // the intro
        return main;
    }

    static void signIn(String uid) {
        // Puts a fixed profile under the given uid on the auth singleton; later assertions rely on
        // its display name, email, "password" provider and file photo URI.
        FirebaseAuth.getInstance().currentUser = new b0(uid, "password", "Anna", "anna@example.com", "555", "file:///nowhere/anna.png", 0L);
    }

    static Intent started(Activity a, Class<?> screen) {
        // Pops started intents in order, discarding those for other classes, until one names
        // screen; it returns null once the queue is empty, and the skipped intents are lost to
        // later calls.
        Intent i = shadowOf(a).getNextStartedActivity();
        while (i != null && !i.getComponent().getClassName().equals(screen.getName())) i = shadowOf(a).getNextStartedActivity();
        return i;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static PreferenceFragmentCompat shown(ActivityController<SettingsActivity> settings) {
        // The settings screen hosts its fragment in the R.id.settings container, and the result is
        // cast to a preference fragment.
        return (PreferenceFragmentCompat) settings.get().getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    static ActivityController<SettingsActivity> openAccount(MainActivity main) {
        // Drawer row 4 must start SettingsActivity; the controller is built from that very intent
        // so its extras reach the new activity.
        shadowOf(main.drawerList).performItemClick(4);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, started(main, SettingsActivity.class)).setup();
        PreferenceScreen headers = shown(settings).getPreferenceScreen();
        // Titles are compared with contentEquals because getTitle returns a CharSequence; every
        // header titled Account is clicked, and idling afterwards lets the fragment change finish
        // so shown() returns the account page.
        for (int i = 0; i < headers.getPreferenceCount(); i++)
            if ("Account".contentEquals(headers.getPreference(i).getTitle())) headers.getPreference(i).performClick();
        ShadowLooper.idleMainLooper();
        return settings;
    }

    static void signInFlow(MainActivity main) {
        main.findViewById(R.id.btnSignIn).performClick();
        ShadowActivity.IntentForResult flow = shadowOf(main).getNextStartedActivityForResult();
        // Only request code 100 is accepted; KickoffActivity then runs with the same intent, and
        // its result code and data are handed back to main as if the system returned them.
        assertEquals(100, flow.requestCode);
        Activity kickoff = Robolectric.buildActivity(KickoffActivity.class, flow.intent).setup().get();
        shadowOf(main).receiveResult(flow.intent, shadowOf(kickoff).getResultCode(), shadowOf(kickoff).getResultIntent());
    }

    @Test
    public void signInShowsTheUserInTheDrawerHeader() {
        MainActivity main = startMain();
        View button = main.findViewById(R.id.btnSignInContainer);
        // After this cancelled run the same flow is repeated with a user set, and it must then
        // hide the button and fill the header.
        signInFlow(main); // nobody signed in: the flow is cancelled
        assertEquals(View.VISIBLE, button.getVisibility());

        signIn("u1");
        signInFlow(main);
        assertEquals(View.GONE, button.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.userInfo).getVisibility());
        assertEquals("Anna", text(main.headerView, R.id.userName));
        assertEquals("anna@example.com", text(main.headerView, R.id.userEmail));
        ImageView photo = main.headerView.findViewById(R.id.header_navigation_drawer_media_image);
        // Only the prefix is checked, so the loader may add anything after the photo URI.
        assertTrue(ImageLoader.getInstance().getLoadingUriForView(photo).startsWith("file:///nowhere/anna.png"));
    }

    @Test
    public void profileIsReadFromUsersNodeAndSavedOnLeavingSettings() {
        Map<String, Object> profile = new HashMap<>();
        profile.put("name", "Anna K");
        profile.put("church", "St Mary");
        // The profile is seeded before MainActivity starts, so it must be read at start: the
        // church goes to the churchname preference and the stored name replaces the sign-in
        // display name in the header.
        FirebaseDatabase.getInstance().getReference().updateChildren(Collections.<String, Object>singletonMap("/users/u2", profile));
        signIn("u2");
        MainActivity main = startMain();
        assertEquals("St Mary", prefs.getString("churchname", ""));
        assertEquals("Anna K", text(main.headerView, R.id.userName));

        ActivityController<SettingsActivity> settings = openAccount(main);
        EditTextPreference church = shown(settings).findPreference("churchname");
        // callChangeListener runs the preference's change listener as a user edit would, and the
        // text is stored only if the listener accepts it.
        if (church.callChangeListener("St Thomas")) church.setText("St Thomas");
        // Tearing the activity down is what must write the profile back; the raw map is then read
        // from the reference's repo.
        settings.pause().stop().destroy();
        Map<?, ?> saved = (Map<?, ?>) FirebaseDatabase.getInstance().getReference().repo.get("users/u2");
        // The key set goes through a TreeSet so the check ignores map order; 21 keys are expected,
        // with the edited church, the seeded name, the auth provider and ispaid stored as the
        // string "false".
        assertEquals("[address, church, church_address, church_email, church_gmaps_url, church_zip, country, created, email, "
                + "ispaid, language, mobile, modified, name, pastor, phone, photo, provider, subscribed, website, zip]",
                new TreeSet<>(saved.keySet()).toString());
        assertEquals("St Thomas", saved.get("church"));
        assertEquals("Anna K", saved.get("name"));
        assertEquals("password", saved.get("provider"));
        assertEquals("false", saved.get("ispaid"));
    }

    @Test
    public void logoutSignsOutAndHidesItself() {
        signIn("u3");
        ActivityController<SettingsActivity> settings = openAccount(startMain());
        Preference logout = shown(settings).findPreference("logout");
        assertTrue(logout.isVisible());
        logout.performClick();
        // Idling runs the sign-out work posted to the main thread before the user and the
        // preference's visibility are checked.
        ShadowLooper.idleMainLooper();
        assertNull(FirebaseAuth.getInstance().currentUser);
        assertFalse(logout.isVisible());
    }

    @Test
    public void withoutBillingNothingIsBoughtAndAnUnverifiedPurchaseIsRefused() {
        MainActivity main = startMain();
        // With no billing service registered, drawer row 5 must start no screen.
        shadowOf(main.drawerList).performItemClick(5);
        assertNull(shadowOf(main).getNextStartedActivity());
        // a purchase result signed by anyone but the licence key
        main.onActivityResult(32459, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", PURCHASE).putExtra("INAPP_DATA_SIGNATURE", "forged"));
        assertFalse(main.billingHelper.isSubscribed("songbook_subscription"));
        assertFalse(main.isFinishing());
        // getBoolean defaults to true here, so this passes while the preference is absent or true
        // and fails only once false is written.
        assertTrue(prefs.getBoolean("IsTrialUser", true));
    }

    @Test
    public void paidBillingRestartsAsPaidUserThenOpensSubscriptionScreen() {
        // Must run before startMain so the service is found when MainActivity binds.
        installPaidBillingService();
        MainActivity main = startMain();
        // With the fake service the item is reported as already owned, so row 5 must mark the user
        // as not a trial user, finish and restart MainActivity; the new instance then opens
        // SubscriptionActivity from the same row.
        shadowOf(main.drawerList).performItemClick(5);
        assertFalse(prefs.getBoolean("IsTrialUser", true));
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        shadowOf(again.drawerList).performItemClick(5);
        assertNotNull(started(again, SubscriptionActivity.class));
    }

    /** The test alone sets billing paid: a Play Store billing service whose account owns the subscription once bought. */
    static void installPaidBillingService() {
        // The bind intent must resolve through the package manager, so a resolve info naming the
        // store package and a service is registered for it.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "BillingService";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(bind, info);
        // A dynamic proxy implements the whole billing interface at once: every call returns a
        // fresh Bundle, empty until getBuyIntent is called, which sets bought and answers code 7;
        // from then on every answer, later purchase queries included, lists PURCHASE.
        Object service = Proxy.newProxyInstance(AccountTest.class.getClassLoader(), new Class<?>[]{IInAppBillingService.class}, (proxy, method, args) -> {
            Bundle answer = new Bundle();
            if (method.getName().equals("getBuyIntent")) {
                bought = true;
                answer.putInt("RESPONSE_CODE", 7); // item already owned
            }
            if (bought) answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Collections.singletonList(PURCHASE)));
            return answer;
        });
        Binder binder = new Binder();
        // Attaching the proxy under the interface descriptor lets queryLocalInterface return it in
        // process, so the app gets the proxy itself; the descriptor string must match exactly.
        binder.attachInterface((IInterface) service, "com.android.vending.billing.IInAppBillingService");
        // Makes bindService for the bind intent connect to this binder under the given component
        // name.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "BillingService"), binder);
        // Running async tasks inline finishes their work within the click, before the assertions
        // read the preferences.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the purchase history loads on connecting
    }

    @Test
    public void adsShowUntilThePresenterServerRuns() throws Exception {
        MainActivity main = startMain();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The fake connection info gives the presenter a wifi address, the loopback address.
        shadowOf(wifi).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) main.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        // The port is set to "0" here and set back to "8901" in stopPresenter.
        PresenterActivity.port = "0";
        shadowOf(main.drawerList).performItemClick(2);
        PresenterActivity presenter = Robolectric.buildActivity(PresenterActivity.class, started(main, PresenterActivity.class)).setup().get();
        AdView ad = presenter.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // A visible ad with a request set shows an ad was loaded while no server ran.
        assertNotNull(ad.request);

        // The server is static and stopped only after the test, so it still runs when a fresh
        // PresenterActivity is built from drawer row 2, and that screen must hide the ad.
        presenter.presenterButton.performClick();
        shadowOf(main.drawerList).performItemClick(2);
        presenter = Robolectric.buildActivity(PresenterActivity.class, started(main, PresenterActivity.class)).setup().get();
        assertEquals(View.GONE, presenter.findViewById(R.id.adView).getVisibility());
    }
}
