/*
 * Runs the app's main screen: it sets up shared app state, builds the navigation drawer and tabbed
 * pager, routes an incoming link, and wires up sign-in and billing. In onCreate it fills static
 * fields on AppData, AppUtils, SongRepository and TextTransliterator, which other screens read
 * later. The preference store, song groups, transliteration tables, song database, image loader
 * and cast session manager are all set up there. Sign-in and purchases come back through
 * onActivityResult, which gives the billing helper the first chance at each result. onResume and
 * onPause add and remove the cast session listener as a pair. After a purchase, or when
 * SongRepository.isLoaded is set, the activity restarts itself by finishing and relaunching its
 * own intent.
 */
package sam.songbook.malayalam;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.Session;

import b.a0.v;

import c.a.a.a.f_2;
import c.a.a.a.n;
import c.e.c.k.c0.b0;
import c.e.c.m.m;
import c.e.c.m.o;
import c.e.c.m.y.j;
import c.e.c.m.y.r0;
import c.e.c.m.y.u0;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import app.selrovex.ui.MainPageChangeListener;
import app.adapters.MainPagerAdapter;
import app.adapters.NavigationDrawerAdapter;
import app.model.Category;
import app.selrovex.db.AppData;
import app.selrovex.db.AppUtils;
import app.selrovex.db.ImageOptions;
import app.selrovex.db.SongDatabase;
import app.selrovex.db.SongRepository;
import app.selrovex.db.TextTransliterator;
import app.selrovex.db.ThemeColors;
import app.selrovex.db.UserSaveListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sam.selrovex.malayalam.MeetingActivity;
import sam.selrovex.malayalam.PresenterActivity;
import sam.selrovex.malayalam.SettingsActivity;
import sam.songbook.malayalam.view.PagerSlidingTabStrip;

/**
 * The BillingProcessor built in onCreate gets this activity as its handler, so the purchase,
 * restore, error and init callbacks at the bottom of the class are delivered here.
 */
public class MainActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler, f_2 {


    /**
     * Shared tab position: onCreate resets it to 0, onResume copies the pager's current page into
     * it, and a video link sets it to 4 before opening MediaSongActivity.
     */
    public static int selectedTabIndex;

    /**
     * The sign-in launch and onActivityResult both use the literal 100 rather than calling this
     * method, so all three places must change together.
     */
    public static int getSignInRequestCode() {
        return 100;
    }

    public ListView drawerList;
    public DrawerLayout drawerLayout;
    public LinearLayout tabContainer;
    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Stays null until onCreate builds it, which is why onDestroy checks for null before releasing
     * it.
     */
    public BillingProcessor billingHelper = null;
    /**
     * Assigned in onCreate before the setup callback can run, because that callback reads this
     * field to query purchases.
     */
    public c.a.a.a.a_2 billingClient;
    /**
     * updateUserInfo looks up the name, email and photo views inside this header, so the header
     * must be inflated before updateUserInfo first runs; onCreate inflates it well before that
     * call.
     */
    public View headerView;
    /**
     * Both statics point at this activity instance. appContext is later used to build the restart
     * dialog in onResume, which needs an activity context rather than the application context.
     */
    public static Context appContext;
    public static Activity appActivity;

    /**
     * Maps a drawer click to the screen it opens, or to the subscription purchase flow.
     */
    public class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The drawer is closed first, so it also closes when the click ends up starting
            // nothing.
            drawerLayout.closeDrawer(drawerList, true);
            Intent intent = null;
            // Items are matched on the adapter's item id, not on the row position. Because of
            // this, the header row added in onCreate does not shift which screen each item opens.
            if (id == AppData.MENU_LISTS_ID)
                intent = new Intent(MainActivity.this, SongGroupActivity.class);
            else if (id == AppData.MENU_PRESENTER_ID)
                intent = new Intent(MainActivity.this, PresenterActivity.class);
            else if (id == AppData.MENU_MEETING_ID)
                intent = new Intent(MainActivity.this, MeetingActivity.class);
            else if (id == AppData.MENU_SETTINGS_ID)
                intent = new Intent(MainActivity.this, SettingsActivity.class);
            else if (id == AppData.MENU_SUBSCRIPTION_ID) {
                // If the in-app billing service is not available, the branch does nothing and
                // falls through to the return below.
                if (BillingProcessor.isIabServiceAvailable(getApplicationContext())) {
                    BillingProcessor bp = MainActivity.this.billingHelper;
                    String productId = getString(R.string.iap_subscription);
                    // A user without the subscription starts the purchase flow. Its result comes
                    // back through onActivityResult to billingHelper, and then to
                    // onProductPurchased.
                    if (!bp.isSubscribed(productId)) {
                        // Not subscribed yet: start the subscription purchase flow
                        BillingProcessor helper = MainActivity.this.billingHelper;
                        String subscriptionId = getString(R.string.iap_subscription);
                        helper.subscribe(MainActivity.this, subscriptionId);
                        return;
                    }
                    // A user who already has the subscription is taken to the subscription screen
                    // instead.
                    startActivity(new Intent(MainActivity.this, SubscriptionActivity.class));
                }
                // The subscription branch returns on its own, so the shared startActivity below is
                // never reached with a null intent.
                return;
            } else if (id == AppData.MENU_WEB_APP_ID)
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://promo.example/link"));
            else
                return;

            // Reached only from branches that set intent; any id that matches no menu id has
            // already returned.
            startActivity(intent);

        }

    }


    /**
     * Left empty on purpose: pointer capture changes need no handling on this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate and setContentView, so that the toolbar and
        // the inflated views pick it up.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportFragmentManager();
        // Assigned early because later steps in onCreate, such as the favorites migration, call
        // appContext.getString.
        appContext = this;
        appActivity = this;
        // Firebase only allows persistence to be turned on before the database instance is first
        // used; a later call throws. Catching it lets a second onCreate in the same process carry
        // on.
        try {
            FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        } catch (Exception e) {
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The shared category lists are created only when null, so contents loaded by an earlier
        // run in the same process are kept.
        if (SongRepository.categories == null)
            SongRepository.categories = new ArrayList<>();
        ArrayList<Category> categories = SongRepository.categories;
        if (SongRepository.filteredCategories == null)
            SongRepository.filteredCategories = new ArrayList<>();
        ArrayList<Category> filteredCategories = SongRepository.filteredCategories;
        // The same preferences object sits behind all four AppData fields, so a write through any
        // one of them is seen through the others.
        AppData.prefs = prefs;
        AppData.settings = prefs;
        AppData.userPrefs = prefs;
        AppData.preferences = prefs;
        // Song groups must be loaded before the migration below, because the migration writes into
        // AppData.songGroups. saveSongGroups then stores the result on every create.
        AppUtils.loadSongGroups();

        // The flag defaults to true when unset, so the migration runs once on first launch and
        // then saves the flag as false.
        AppData.migrateFavorites = AppData.settings.getBoolean(appContext.getString(R.string.mig_favs), true);
        if (AppData.migrateFavorites) {
            AppUtils.addSongGroup("Favorite Songs");
            // An empty favorites string means there is nothing to copy; only the new group is
            // added.
            String favSongs = AppData.prefs.getString(appContext.getString(R.string.fav_songs), "");
            if (!(favSongs.equals(""))) {
                String[] songIds = favSongs.split(",");
                for (int i = 0; i < songIds.length; i++)
                    try {
                        // Example: a stored list "12,40,7" puts 12, 40 and 7 at positions 0, 1 and
                        // 2 of the songs array in the first group. A JSONException for one id
                        // skips just that id.
                        AppData.songGroups.getJSONObject(0).getJSONArray("songs").put(i, songIds[i]);
                    } catch (JSONException e) {

                    }
            }
            AppData.migrateFavorites = false;
            SharedPreferences.Editor editor = AppData.settings.edit();
            editor.putBoolean(appContext.getString(R.string.mig_favs), AppData.migrateFavorites);
            // commit writes synchronously, so the cleared flag is stored before startup goes on.
            editor.commit();
        }

        AppUtils.saveSongGroups();

        // Today's day of the month, from 1 to 31.
        int dayOfMonth = Integer.parseInt(new SimpleDateFormat("dd").format(new Date()));

        // This picks one of six entries by five-day block. Days 1–5 give ceil 1, so tokens[0];
        // days 6–10 give tokens[1]; days 26–30 give ceil 6, so tokens[5]. Day 31 gives ceil 7,
        // which the check below sends to tokens[5], so the index stays within 0..5.
        int ceil = (int) Math.ceil(dayOfMonth / 5.0);
        if (ceil - 1 == 6)
            SongRepository.lastQuery = SongRepository.tokens[5];
        else
            SongRepository.lastQuery = SongRepository.tokens[ceil - 1];

        // An empty theme means the preference was never saved, so the default theme and font are
        // written together.
        if (AppUtils.getAppTheme().equals("")) {
            SharedPreferences.Editor editor = AppData.settings.edit();
            editor.putString("prefAppTheme", "Default");
            editor.putString("prefFont", "Default");
            editor.commit();
        }

        // Only the cast theme is checked; when it is empty, all five cast settings get their
        // defaults at once, including font size 35 and bold off.
        if (AppUtils.getCastTheme().equals("")) {
            SharedPreferences.Editor editor = AppData.settings.edit();
            editor.putString("prefChromeCastTheme", "Default");
            editor.putString("prefChromeCastFont", "Default");
            editor.putInt("prefChromeCastFontSize", 35);
            editor.putBoolean("prefChromeCastFontBold", false);
            editor.putBoolean("prefChromeCastDisableTermination", false);
            editor.commit();
        }


        // The lower-third type gets its default only when it is unset.
        if (AppUtils.getLowerThirdType().equals("")) {
            SharedPreferences.Editor editor = AppData.settings.edit();
            editor.putString("prefLowerThirdType", "Malayalam");
            editor.commit();
        }
        // Fills TextTransliterator's static lookup tables, which map Malayalam letters to Latin
        // spellings. These puts run on every onCreate and simply store the same pairs again.
        TextTransliterator.vowels.put("അ", "a");
        TextTransliterator.vowels.put("ആ", "aa");
        TextTransliterator.vowels.put("ഇ", "i");
        TextTransliterator.vowels.put("ഈ", "ee");
        TextTransliterator.vowels.put("ഉ", "u");
        TextTransliterator.vowels.put("ഊ", "oo");
        TextTransliterator.vowels.put("ഋ", "ru");
        TextTransliterator.vowels.put("എ", "e");
        TextTransliterator.vowels.put("ഏ", "e");
        TextTransliterator.vowels.put("ഐ", "ai");
        TextTransliterator.vowels.put("ഒ", "o");
        TextTransliterator.vowels.put("ഓ", "o");
        TextTransliterator.vowels.put("ഔ", "au");

        // Conjunct clusters written with the joining mark ്. The repeated keys ക്ക and ന്ത are put
        // twice with the same value.
        TextTransliterator.conjuncts.put("ക്ക", "kk");
        TextTransliterator.conjuncts.put("ഗ്ഗ", "gg");
        TextTransliterator.conjuncts.put("ങ്ങ", "ng");
        TextTransliterator.conjuncts.put("ക്ക", "kk");
        TextTransliterator.conjuncts.put("ച്ച", "cch");
        TextTransliterator.conjuncts.put("ജ്ജ", "jj");
        TextTransliterator.conjuncts.put("ഞ്ഞ", "nj");
        TextTransliterator.conjuncts.put("ട്ട", "TT");
        TextTransliterator.conjuncts.put("ണ്ണ", "nn");
        TextTransliterator.conjuncts.put("ത്ത", "tth");
        TextTransliterator.conjuncts.put("ദ്ദ", "ddh");
        TextTransliterator.conjuncts.put("ദ്ധ", "ddh");
        TextTransliterator.conjuncts.put("ന്ന", "nn");
        TextTransliterator.conjuncts.put("ന്ത", "nth");
        TextTransliterator.conjuncts.put("ങ്ക", "nk");
        TextTransliterator.conjuncts.put("ണ്ട", "nd");
        TextTransliterator.conjuncts.put("ബ്ബ", "bb");
        TextTransliterator.conjuncts.put("പ്പ", "pp");
        TextTransliterator.conjuncts.put("മ്മ", "mm");
        TextTransliterator.conjuncts.put("യ്യ", "yy");
        TextTransliterator.conjuncts.put("ല്ല", "ll");
        TextTransliterator.conjuncts.put("വ്വ", "vv");
        TextTransliterator.conjuncts.put("ശ്ശ", "sh");
        TextTransliterator.conjuncts.put("സ്സ", "s");
        TextTransliterator.conjuncts.put("ക്സ", "ks");
        TextTransliterator.conjuncts.put("ഞ്ച", "nch");
        TextTransliterator.conjuncts.put("ക്ഷ", "ksh");
        TextTransliterator.conjuncts.put("മ്പ", "mp");
        TextTransliterator.conjuncts.put("റ്റ", "tt");
        TextTransliterator.conjuncts.put("ന്റ", "nt");
        TextTransliterator.conjuncts.put("ന്ത", "nth");
        // The only three-consonant cluster in the table; its two-consonant prefix ന്ത is a
        // separate entry.
        TextTransliterator.conjuncts.put("ന്ത്യ", "nthy");
        // Several consonants share a spelling, for example ത and ഥ both give "th" and ശ and ഷ both
        // give "sh", so the mapping cannot be reversed one-to-one.
        TextTransliterator.consonants.put("ക", "k");
        TextTransliterator.consonants.put("ഖ", "kh");
        TextTransliterator.consonants.put("ഗ", "g");
        TextTransliterator.consonants.put("ഘ", "gh");
        TextTransliterator.consonants.put("ങ", "ng");
        TextTransliterator.consonants.put("ച", "ch");
        TextTransliterator.consonants.put("ഛ", "chh");
        TextTransliterator.consonants.put("ജ", "j");
        TextTransliterator.consonants.put("ഝ", "jh");
        TextTransliterator.consonants.put("ഞ", "nj");
        TextTransliterator.consonants.put("ട", "t");
        TextTransliterator.consonants.put("ഠ", "dt");
        TextTransliterator.consonants.put("ഡ", "d");
        TextTransliterator.consonants.put("ഢ", "dd");
        TextTransliterator.consonants.put("ണ", "n");
        TextTransliterator.consonants.put("ത", "th");
        TextTransliterator.consonants.put("ഥ", "th");
        TextTransliterator.consonants.put("ദ", "d");
        TextTransliterator.consonants.put("ധ", "dh");
        TextTransliterator.consonants.put("ന", "n");
        TextTransliterator.consonants.put("പ", "p");
        TextTransliterator.consonants.put("ഫ", "ph");
        TextTransliterator.consonants.put("ബ", "b");
        TextTransliterator.consonants.put("ഭ", "bh");
        TextTransliterator.consonants.put("മ", "m");
        TextTransliterator.consonants.put("യ", "y");
        TextTransliterator.consonants.put("ര", "r");
        TextTransliterator.consonants.put("ല", "l");
        TextTransliterator.consonants.put("വ", "v");
        TextTransliterator.consonants.put("ശ", "sh");
        TextTransliterator.consonants.put("ഷ", "sh");
        TextTransliterator.consonants.put("സ", "s");
        TextTransliterator.consonants.put("ഹ", "h");
        TextTransliterator.consonants.put("ള", "l");
        TextTransliterator.consonants.put("ഴ", "zh");
        TextTransliterator.consonants.put("റ", "r");
        // Standalone final-consonant letters, each mapped to a single Latin letter.
        TextTransliterator.chillus.put("ൽ", "l");
        TextTransliterator.chillus.put("ൾ", "l");
        TextTransliterator.chillus.put("ൺ", "n");
        TextTransliterator.chillus.put("ൻ", "n");
        TextTransliterator.chillus.put("ർ", "r");
        TextTransliterator.chillus.put("ൿ", "k");
        // Dependent vowel signs that follow a consonant; the first key is two characters long, not
        // one.
        TextTransliterator.vowelSigns.put("ു്", "u");
        TextTransliterator.vowelSigns.put("ാ", "aa");
        TextTransliterator.vowelSigns.put("ി", "i");
        TextTransliterator.vowelSigns.put("ീ", "ee");
        TextTransliterator.vowelSigns.put("ു", "u");
        TextTransliterator.vowelSigns.put("ൂ", "oo");
        TextTransliterator.vowelSigns.put("ൃ", "ru");
        TextTransliterator.vowelSigns.put("െ", "e");
        TextTransliterator.vowelSigns.put("േ", "e");
        TextTransliterator.vowelSigns.put("ൈ", "y");
        TextTransliterator.vowelSigns.put("ൊ", "o");
        TextTransliterator.vowelSigns.put("ോ", "o");
        TextTransliterator.vowelSigns.put("ൌ", "ou");
        TextTransliterator.vowelSigns.put("ൗ", "au");
        TextTransliterator.vowelSigns.put("\u0d03", "a");

        // SQLCipher's native libraries have to be loaded before SongDatabase is built and opened
        // below.
        net.sqlcipher.database.SQLiteDatabase.loadLibs(this);

        // Both AppData fields point at the same SongDatabase instance.
        AppData.database = new SongDatabase(this);
        AppData.songDatabase = AppData.database;

        try {
            AppData.database.ensureDatabase();
            // forceCopyDB defaults to true, so the first run copies the bundled database. The flag
            // is cleared only after copyAssetDatabase returns without an IOException, so a failed
            // copy is tried again on the next launch.
            if (Boolean.valueOf(AppData.settings.getBoolean("forceCopyDB", true))) {
                AppData.database.copyAssetDatabase();
                SharedPreferences.Editor editor = AppData.settings.edit();
                editor.putBoolean("forceCopyDB", false);
                editor.commit();
            }
        } catch (IOException e) {
        }
        // Runs only after the database has been ensured and possibly copied, so the repository
        // starts from the prepared database.
        SongRepository.init();

        ImageLoader imageLoader = ImageLoader.getInstance();
        boolean initialized = imageLoader.isInited();
        // The guard stops a recreated activity from initialising the shared image loader a second
        // time.
        if (!initialized) {
            // Initialize the image loader with the default configuration
            imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The title string is the English or the local-language app name, depending on
        // AppUtils.useEnglishTitle.
        int toolBarTextId = AppUtils.useEnglishTitle() ? R.string.app_name : R.string.app_lang_name;

        String title = this.getString(toolBarTextId);

        // When a title span exists it covers the whole title, from index 0 to its length;
        // otherwise the plain string is set.
        if (AppUtils.getTitleSpan() != null) {
            SpannableString text = new SpannableString(title);
            text.setSpan(AppUtils.getTitleSpan(), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(text);

        } else {
            this.setTitle(title);
        }
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        CharSequence mTitle = getTitle();
        drawerList = (ListView) findViewById(R.id.list_view);
        // Raises the list to the top of the layout's drawing order, so it is drawn and receives
        // touches above its siblings.
        drawerList.bringToFront();

        // Drawer shadow on the start edge
        Drawable shadow = ContextCompat.getDrawable(drawerLayout.getContext(), R.drawable.drawer_shadow);
        drawerLayout.setDrawerShadow(shadow, GravityCompat.START);

        // Inflating against drawerList without attaching gives the header list-style layout
        // params, and addHeaderView then adds it.
        headerView = getLayoutInflater().inflate(R.layout.header_navigation_drawer_media, drawerList, false);

        // The header is added before setAdapter, which older platform versions require.
        drawerList.addHeaderView(headerView);
        drawerList.setAdapter(new NavigationDrawerAdapter(this));

        drawerList.setOnItemClickListener(new DrawerItemClickListener());
        // Any theme other than "Light" or "Dark", including "Default", keeps the default drawer
        // background.
        int id = R.drawable.drawer_default_bg;
        switch (AppUtils.getAppTheme()) {
            case "Light":
                id = R.drawable.drawer_light_bg;
                break;
            case "Dark":
                id = R.drawable.drawer_dark_bg;
                break;
        }
        drawerList.setBackgroundResource(id);
        // getDimension returns pixels, truncated here to an int width.
        drawerList.getLayoutParams().width = (int) this.getResources().getDimension(R.dimen.drawer_width_media);
        // This toggle links the toolbar's drawer icon to the drawer layout.
        drawerToggle = new ActionBarDrawerToggle(
                this,                  /* host Activity */
                drawerLayout,         /* DrawerLayout object */
                toolbar,  /* nav drawer image to replace 'Up' caret */
                R.string.drawer_open,  /* "open drawer" description for accessibility */
                R.string.drawer_close  /* "close drawer" description for accessibility */
        ) {
            @Override
            public void onDrawerClosed(View view) {
                // Rebuilds the options menu each time the drawer closes.
                invalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Rebuilds the options menu each time the drawer opens.
                invalidateOptionsMenu();
            }
        };
        // Register the toggle as a drawer listener
        drawerLayout.addDrawerListener(drawerToggle);

        // The drawer opens only on a fresh launch; a recreated activity keeps its earlier drawer
        // state.
        if (savedInstanceState == null)
            drawerLayout.openDrawer(drawerList, true);


        tabContainer = (LinearLayout) this.findViewById(R.id.tabContainer);
        tabStrip = (PagerSlidingTabStrip) this.findViewById(R.id.activity_tab_universal_tabs);
        viewPager = (ViewPager) this.findViewById(R.id.activity_tab_universal_pager);

        // ThemeColors returns resource ids, and getColor turns the indicator id into a color
        // value.
        tabContainer.setBackgroundResource(ThemeColors.getTabBackground());
        tabStrip.setBackgroundResource(ThemeColors.getPrimaryBackground());
        tabStrip.setIndicatorColor(getResources().getColor(ThemeColors.getIndicatorColor()));
        toolbar.setBackgroundResource(ThemeColors.getPrimaryBackground());
        toolbar.setTitleTextColor(Color.WHITE);
        String backGroundName = "abc_ic_ab_back_mtrl_am_alpha";

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
            backGroundName = "abc_ic_ab_back_material";

        // getIdentifier returns 0 when no drawable has that name, so the tint is applied only when
        // the back-arrow drawable exists.
        int resId = getResources().getIdentifier(backGroundName, "drawable", getPackageName());
        if (resId != 0) {
            Drawable upArrow = getResources().getDrawable(resId);
            upArrow.setColorFilter(ThemeColors.getIconColor(), PorterDuff.Mode.SRC_ATOP);
        }

        // Reset on each create, so a recreated activity starts on the first tab.
        selectedTabIndex = 0;
        MainPagerAdapter tabsAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabsAdapter);

        tabStrip.setViewPager(viewPager);
        // Page changes go through the tab strip to a MainPageChangeListener that holds this
        // activity.
        tabStrip.setOnPageChangeListener(new MainPageChangeListener(this));

        // Converts 4dp to pixels for the current screen: at density 2.0 that is 8px, at 3.0 it is
        // 12px, with the cast dropping any fraction.
        int marginInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, this.getResources().getDisplayMetrics());
        viewPager.setPageMargin(marginInPx);
        viewPager.setCurrentItem(0);

        Intent appLinkIntent = this.getIntent();
        Uri appLinkData = appLinkIntent.getData();

        // A launch without a data URI skips link routing entirely.
        if (appLinkData != null) {
            String url = appLinkData.toString();
            if (url != null) {
                HashMap<String, String> queryStringsMap = new HashMap<>();
                // For example, ".../albums?id=12&name=x" splits at "?" into the query
                // "id=12&name=x", and a link without "?" yields an empty query.
                String[] parts = url.split("\\?");
                String queryString = parts.length > 1 ? parts[1] : ""; // a link may have no query
                // A pair with no "=", such as "flag", becomes the key "flag" with a null value. An
                // empty query becomes a single "" key.
                String[] qsPairs = queryString.split("&"); // 0 => id=XXX   1 => name=YYY
                for (String pair : qsPairs) {
                    String qsKey = pair.split("=")[0]; // 0 => id
                    String value = pair.split("=").length > 1 ? pair.split("=")[1] : null; // 0 => XXX; null as for a missing one
                    queryStringsMap.put(qsKey, value);
                }
                // A missing or valueless id becomes "-1", so the parseInt calls below get a
                // number.
                if (queryStringsMap.get("id") == null) queryStringsMap.put("id", "-1"); // no item has id -1

                Intent intent = null;
                int index = -1;
                int category = -1;

                // These are substring tests on the whole URL, including its query, tried in the
                // order albums, artists, genres, index, video. The first match wins, so a URL
                // containing both "albums" and "video" is routed as an album.
                if (url.contains("albums")) {
                    int id1 = Integer.parseInt(queryStringsMap.get("id"));
                    // Albums look up the id in SongRepository.categories, artists in
                    // filteredCategories, and genres in getCategories(). The launch at the end
                    // still requires index to differ from -1.
                    index = SongRepository.indexOfId(SongRepository.categories, id1);
                    category = 0;
                } else if (url.contains("artists")) {
                    int id1 = Integer.parseInt(queryStringsMap.get("id"));
                    index = SongRepository.indexOfId(SongRepository.filteredCategories, id1);
                    category = 1;

                } else if (url.contains("genres")) {
                    int id1 = Integer.parseInt(queryStringsMap.get("id"));
                    index = SongRepository.indexOfId((ArrayList<Category>) SongRepository.getCategories(), id1);
                    category = 2;
                }

                // All three category kinds open CategoryTabActivity, with the category extra set
                // to 0, 1 or 2.
                if (url.contains("albums") || url.contains("artists") || url.contains("genres")) {
                    intent = new Intent(this, CategoryTabActivity.class);
                    intent.putExtra("category", category);
                } else if (url.contains("index")) {
                    // Without a title no search runs, intent stays null and nothing opens. For
                    // example, title "Yeshu" with id 42 searches on "Y" and then scans the results
                    // for id 42.
                    int id1 = Integer.parseInt(queryStringsMap.get("id"));
                    String playListName = queryStringsMap.get("title");

                    if (playListName != null) {
                        String query = Character.toString(playListName.charAt(0));
                        AppData.database.searchByTitle(query);
                        for (int i = 0; i < SongRepository.searchResults.size(); i++) {
                            int id2 = SongRepository.searchResults.get(i).id;
                            if (id2 == id1) {
                                // The index passed on is the song's position in
                                // SongRepository.searchResults as the search left it, not the song
                                // id.
                                index = i;
                                // When lower thirds are enabled, the song opens in
                                // LowerThirdController instead of SongActivity.
                                intent = new Intent(this, AppUtils.isLowerThirdEnabled() ? LowerThirdController.class : SongActivity.class);
                                break;
                            }
                        }
                    }
                } else if (url.contains("video")) {

                    // Here the id is kept as a string and matched against each result's youtubeId,
                    // not a numeric id.
                    String id1 = queryStringsMap.get("id");
                    String playListName = queryStringsMap.get("title");

                    if (playListName != null) {
                        String query = Character.toString(playListName.charAt(0));
                        AppData.database.searchByTitleWithYoutube(query);
                        for (int i = 0; i < SongRepository.searchResults.size(); i++) {
                            String id2 = SongRepository.searchResults.get(i).youtubeId;
                            if (id2.equals(id1)) {
                                // Setting the shared tab index to 4 here, together with the type
                                // extra of 4, is how MediaSongActivity is opened for this case.
                                selectedTabIndex = 4;
                                index = i;
                                intent = new Intent(this, MediaSongActivity.class);
                                intent.putExtra("type", 4);
                                break;
                            }
                        }
                    }
                }

                // Both conditions are needed: every branch can leave intent null or index at -1,
                // and either one means nothing is opened.
                if (intent != null && index != -1) {
                    intent.putExtra("index", index);
                    startActivity(intent);
                }
            }
        }

        // Stored before onResume runs, because onResume adds the cast session listener to this
        // manager.
        AppUtils.sessionManager = CastContext.getSharedInstance(this).getSessionManager();

        android.widget.Button btnSignIn = (android.widget.Button) findViewById(R.id.btnSignIn);

        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Four fixed provider configs are offered on the sign-in screen.
                List<AuthUI.IdpConfig> selectedProviders = Arrays.asList(
                        new AuthUI.IdpConfig.d_2().build(),
                        new AuthUI.IdpConfig.f_2().build(),
                        new AuthUI.IdpConfig.EmailBuilder().build(),
                        new AuthUI.IdpConfig.e_3().build()
                );

                AuthUI authUi = AuthUI.getInstance();
                ArrayList<AuthUI.IdpConfig> providers = new ArrayList<>();
                int theme = com.firebase.ui.auth.R.style.FirebaseUI;

                v.q(selectedProviders, "idpConfigs cannot be null");
                // A single anonymous provider is rejected with an IllegalStateException before any
                // screen is launched.
                if (selectedProviders.size() == 1 && selectedProviders.get(0).getProviderId().equals("anonymous")) {
                    throw new IllegalStateException("Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.");
                }
                providers.clear();
                // A provider already in the list, by equals, throws IllegalArgumentException with
                // its provider id in the message. Otherwise the providers keep their order.
                for (AuthUI.IdpConfig provider : selectedProviders) {
                    if (providers.contains(provider)) {
                        String message = c.a.b.a.a_2.h(c.a.b.a.a_2.k("Each provider can only be set once. "), provider.getProviderId(),
                                " was set twice.");
                        throw new IllegalArgumentException(message);
                    }
                    providers.add(provider);
                }
                // An empty list would fall back to email sign-in. With the four configs above, the
                // list always has four entries at this point.
                if (providers.isEmpty()) {
                    providers.add(new AuthUI.IdpConfig.EmailBuilder().build());
                }
                // The application context and app name both come from AuthUI's FirebaseApp, which
                // is checked as not deleted before each read.
                FirebaseApp firebaseApp = authUi.mApp;
                firebaseApp.checkNotDeleted();
                Context context = firebaseApp.applicationContext;
                FirebaseApp firebaseApp1 = authUi.mApp;
                firebaseApp1.checkNotDeleted();
                String appName = firebaseApp1.name;
                Intent intent = KickoffActivity.createIntent(context,
                        new FlowParameters(appName, providers, theme, -1, null, null, true, true, false, false, null, null));
                FragmentActivity activity = MainActivity.this;
                MainActivity.getSignInRequestCode();
                // Launched for result with code 100, which onActivityResult matches to refresh the
                // signed-in user.
                activity.startActivityForResult(intent, 100);

            }
        });

        // Shows the signed-in or signed-out header straight away; a null user shows the sign-in
        // button.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        updateUserInfo(user);

        // The license string and this activity as handler are passed in; initialize starts the
        // connection, and the outcome arrives through the handler callbacks below.
        billingHelper = new BillingProcessor(this, getString(R.string.license), this);
        billingHelper.initialize();
        // The tutorial preference defaults to true, and this screen never clears it, so the intro
        // opens on each create until another screen saves it as false.
        if (AppData.settings.getBoolean("prefShowTutorial", true)) {
            Intent intent = new Intent(this, IntroActivity.class);
            this.startActivity(intent);
        }

        c.a.a.a.b_2 billingClientImpl = new c.a.a.a.b_2(true,
                this,
                this);
        billingClient = billingClientImpl;
        // Runs when the billing setup finishes, either right away in one of the branches below or
        // later through the service connection.
        c.a.a.a.c_2 onBillingSetupFinished = new c.a.a.a.c_2() {
            public void a(c.a.a.a.d_2 billingResult) {

                // Only a result whose a field is 0 updates the flags; any other result leaves them
                // unchanged. Each flag is true when its "inapp" or "subs" list is non-empty, and
                // isDirty is true when either one is.
                if (billingResult.a == 0) {

                    SongRepository.SONG_INAPP_SET = MainActivity.this.billingClient.a("inapp").a.size() > 0;
                    SongRepository.SONG_SUBS_SET = MainActivity.this.billingClient.a("subs").a.size() > 0;

                    SongRepository.isDirty = SongRepository.SONG_INAPP_SET || SongRepository.SONG_SUBS_SET;

                }
            }
        };
        // An already valid connection reports to the callback at once, without binding again.
        if (billingClientImpl.b()) {
            c.e.b.a.i.m.b_2.c("BillingClient", "Service connection is valid. No need to re-initialize.");
            onBillingSetupFinished.a(c.a.a.a.l.f);
        } else if (billingClientImpl.a == 1) {
            c.e.b.a.i.m.b_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
            onBillingSetupFinished.a(c.a.a.a.l.c_4);
        } else if (billingClientImpl.a == 3) {
            c.e.b.a.i.m.b_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            onBillingSetupFinished.a(c.a.a.a.l.g);
        } else {
            // Start connecting to the billing service
            billingClientImpl.a = 1;
            n billingComponents = billingClientImpl.d;
            c.a.a.a.o purchasesReceiver = billingComponents.b;
            Context context1 = billingComponents.a;
            IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // The flag makes sure the purchases-updated receiver is registered only once for this
            // context.
            if (!purchasesReceiver.b) {
                context1.registerReceiver(purchasesReceiver.c_4.b, intentFilter);
                purchasesReceiver.b = true;
            }
            c.e.b.a.i.m.b_2.c("BillingClient", "Starting in-app billing setup.");
            // The connection object wraps the callback, so a later bind result can still reach it.
            billingClientImpl.g = billingClientImpl.new a_2(onBillingSetupFinished, null);
            // The bind intent is limited to the com.android.vending package, so only services from
            // that package match.
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            boolean serviceBound = false;
            // Of the matching services, only the first one is used.
            List<ResolveInfo> queryIntentServices = billingClientImpl.e.getPackageManager().queryIntentServices(intent, 0);
            if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName1 = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    // The service is bound only when the resolved service is in the expected
                    // package and has a class name. It is then bound through an explicit
                    // component, with the library version added as an extra.
                    if ("com.android.vending".equals(packageName1) && className != null) {
                        ComponentName component = new ComponentName(packageName1, className);
                        Intent intent2 = new Intent(intent);
                        intent2.setComponent(component);
                        intent2.putExtra("playBillingLibraryVersion", billingClientImpl.b);
                        // Flag 1 is Context.BIND_AUTO_CREATE. A true return means only that the
                        // bind was accepted; the setup result still comes through the connection.
                        if (billingClientImpl.e.bindService(intent2, billingClientImpl.g, 1)) {
                            c.e.b.a.i.m.b_2.c("BillingClient", "Service was bonded successfully.");
                            serviceBound = true;
                        } else {
                            c.e.b.a.i.m.b_2.f("BillingClient", "Connection to Billing service is blocked.");
                        }
                    } else {
                        c.e.b.a.i.m.b_2.f("BillingClient", "The device doesn't have valid Play Store.");
                    }
                }
            }
            // Every failure path (no matching service, missing service info, wrong package, or a
            // refused bind) sets the state back to 0 and reports synchronously.
            if (!serviceBound) {
                billingClientImpl.a = 0;
                c.e.b.a.i.m.b_2.c("BillingClient", "Billing service unavailable on device.");
                onBillingSetupFinished.a(c.a.a.a.l.b);
            }
        }

        // app_version must be a numeric string, or parseInt throws. Both values are set before
        // copyAssetsIfNeeded runs.
        AppUtils.databasePath = appContext.getString(R.string.app_path);
        AppUtils.appVersion = Integer.parseInt(appContext.getString(R.string.app_version));
        try {
            AppUtils.copyAssetsIfNeeded();
        } catch (IOException e) {
        }
    }

    /**
     * Called from onCreate, onResume and after a successful sign-in, with the current user, who
     * may be null. It switches the drawer header between the sign-in button and the user's
     * details.
     */
    public final void updateUserInfo(FirebaseUser user) {
        LinearLayout btnSignInContainer = (LinearLayout) findViewById(R.id.btnSignInContainer);
        LinearLayout uerInfo = (LinearLayout) findViewById(R.id.userInfo);
        // Stored even when null, so SongRepository always holds the current sign-in state.
        SongRepository.storage = user;
        if (user != null) {
            btnSignInContainer.setVisibility(View.GONE);
            uerInfo.setVisibility(View.VISIBLE);

            TextView name = (TextView) headerView.findViewById(R.id.userName);
            TextView email = (TextView) headerView.findViewById(R.id.userEmail);

            SharedPreferences prefs = AppData.prefs;
            // The name shown is the saved "username" preference if there is one. Otherwise it is
            // the d.e field of the user cast to b0, and if that is also empty, the d.i field.
            String username = prefs.getString("username", "");

            if (username.equals(""))
                username = ((b0) user).d.e;
            String displayName = username.equals("") ? ((b0) user).d.i : username;
            name.setText(displayName);
            b0 userImpl = (b0) user;
            email.setText(userImpl.d.h);

            ImageView imgMediaImage = (ImageView) headerView.findViewById(R.id.header_navigation_drawer_media_image);
            Uri photoUrl = user.getPhotoUrl();
            // When the user has no photo URL, a fixed fallback address is passed instead.
            ImageOptions.displayImageCached(imgMediaImage,
                    photoUrl != null ? photoUrl.toString() : "http://selrovex.example", null);

            // setTextSize(float) uses sp. The name is 4 units larger than the email: with font
            // size 16, the name is 20 and the email 16.
            name.setTextSize(AppUtils.getFontSize() + 4);
            email.setTextSize(AppUtils.getFontSize());

            name.setTextColor(this.getResources().getColor(ThemeColors.getPrimaryTextColor()));
            email.setTextColor(this.getResources().getColor(ThemeColors.getSecondaryTextColor()));

            // The "doItOnce" flag defaults to false and is handed to the UserSaveListener built
            // below.
            boolean doItOnce = AppData.settings.getBoolean("doItOnce", false);

            // The listener watches the node users/<d.c>, keyed by the user's id field.
            DatabaseReference nodeRef = FirebaseDatabase.getInstance().getReference().child("users").child(userImpl.d.c);
            UserSaveListener saveListener = new UserSaveListener(user, doItOnce);
            // Register a value listener on the user's node
            r0 registration = new r0(nodeRef.repo, new m(nodeRef, saveListener), new c.e.c.m.y.y0.k(nodeRef.path, nodeRef.params));
            u0 activeRegistrations = u0.b;
            // The shared map is only changed while holding its lock. The registration is filed
            // under itself, and also under a default-query key when registration.f.c() is false.
            synchronized (activeRegistrations.a) {
                List<j> registrations = activeRegistrations.a.get(registration);
                if (registrations == null) {
                    registrations = new ArrayList<>();
                    activeRegistrations.a.put(registration, registrations);
                }
                registrations.add(registration);
                if (!registration.f.c()) {
                    c.e.c.m.y.y0.k defaultQuery = c.e.c.m.y.y0.k.a(registration.f.a);
                    r0 defaultRegistration = new r0(registration.d, registration.e, defaultQuery);
                    List<j> defaultRegistrations = activeRegistrations.a.get(defaultRegistration);
                    if (defaultRegistrations == null) {
                        defaultRegistrations = new ArrayList<>();
                        activeRegistrations.a.put(defaultRegistration, defaultRegistrations);
                    }
                    defaultRegistrations.add(registration);
                }
                // These flags are set inside the lock, before the work that uses the registration
                // is scheduled on the repo.
                registration.c_4 = true;
                registration.b = activeRegistrations;
            }
            // The work on the repo runs only after the registration is filed in the map.
            nodeRef.repo.scheduleNow(new o(nodeRef, registration));

        } else {
            btnSignInContainer.setVisibility(View.VISIBLE);
            uerInfo.setVisibility(View.GONE);
        }
        // The sign-in area's background follows the theme whether or not a user is signed in; any
        // other theme uses the default gradient.
        View layout = findViewById(R.id.signInBg);
        int id = R.drawable.gradient_default_bg;
        switch (AppUtils.getAppTheme()) {
            case "Light":
                id = R.drawable.gradient_light_bg;
                break;
            case "Dark":
                id = R.drawable.gradient_dark_bg;
                break;
        }
        layout.setBackgroundResource(id);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes so the drawer toggle can adjust its icon.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the toggle after state is restored, so its icon matches whether the drawer is open
        // or closed.
        drawerToggle.syncState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BillingProcessor helper = billingHelper;
        // The billing helper sees every result first; super runs only for results it does not
        // handle. The settings launch with code 1 also passes through here and gets no other
        // handling.
        boolean handled = helper.handleActivityResult(requestCode, resultCode, data);
        if (!handled) {
            super.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == 100) {
            // The parsed sign-in response is not kept; only resultCode decides what happens.
            IdpResponse.fromResultIntent(data);
            if (resultCode == RESULT_OK) {
                // Successfully signed in
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                updateUserInfo(user);
                // Clears the in-memory song groups after sign-in; nothing is saved at this point.
                AppData.songGroups = new JSONArray();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Captures the tab that was visible when the activity returns to the foreground.
        selectedTabIndex = viewPager.getCurrentItem();
        AppUtils.activity = this;
        AppUtils.sessionManager.getCurrentSession();
        v.k("Must be called from the main thread.");
        // Added here and removed in onPause, so each resume and pause pair adds and removes
        // exactly one listener.
        AppUtils.sessionManager.addSessionManagerListener(AppUtils.castSessionListener, Session.class);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        updateUserInfo(user);
        // The flag is cleared before the dialog is shown, so each pending change prompts only
        // once.
        if (SongRepository.isLoaded) {
            SongRepository.isLoaded = false;

            AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
            builder.setTitle("Malayalam Christian Songs");
            builder.setMessage("App must be restarted to apply the changes you have recently made !");

            builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Restarts with the original launch intent, without the transition animation,
                    // so onCreate runs again with the new settings.
                    Intent intent = getIntent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    MainActivity.this.finish();
                    MainActivity.this.startActivity(intent);

                }
            });

            builder.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        v.k("Must be called from the main thread.");
        AppUtils.sessionManager.removeSessionManagerListener(AppUtils.castSessionListener, Session.class);
    }

    @Override
    public void onDestroy() {
        BillingProcessor helper = billingHelper;
        // The helper is released only if onCreate got far enough to create it.
        if (helper != null) {
            helper.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Attaches the cast button to its menu item in the inflated menu.
        CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.settings:
                // Settings are opened for result with code 1; that result reaches onActivityResult
                // and is passed to the billing helper and super.
                startActivityForResult(new Intent(MainActivity.this, SettingsActivity.class), 1);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * productId is not checked, so any completed purchase marks the user as no longer a trial user
     * and then restarts this activity the same way the restart dialog does.
     */
    public void onProductPurchased(String productId, TransactionDetails details) {
        {
            SharedPreferences.Editor editor = AppData.prefs.edit();
            editor.putBoolean("IsTrialUser", false);
            editor.commit();
        }
        Intent intent = getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        MainActivity.this.finish();
        MainActivity.this.startActivity(intent);

    }

    /**
     * Restored purchase history needs no handling on this screen.
     */
    @Override
    public void onPurchaseHistoryRestored() {
    }

    /**
     * Billing errors are ignored here; nothing is shown or logged.
     */
    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    /**
     * No action is taken when billing finishes setting up; the drawer checks subscription status
     * when it is tapped.
     */
    @Override
    public void onBillingInitialized() {
    }

}
