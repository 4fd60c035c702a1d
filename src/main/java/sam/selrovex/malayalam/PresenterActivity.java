/*
 * Lets the user start and stop the WebServer that presents songs on the local network, and shows
 * or shares its URL. SongRepository.isOffline is the shared flag that the server is running.
 * onCreate reads it to restore the screen, and the button toggles it together with
 * WebServer.startServer and stopServer. updateConnectionState looks up the device address and,
 * when one is found, shows the URL and relabels the button.
 */
package sam.selrovex.malayalam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import app.selrovex.db.AppUtils;
import app.selrovex.db.SongRepository;

import sam.selrovex.malayalam.font.MaterialDesignIconsTextView;
import sam.selrovex.malayalam.util.WebServer;

import sam.songbook.malayalam.MainActivity;

public class PresenterActivity extends AppCompatActivity {
    /**
     * Static and kept as a string for building the URL text; it is parsed to an int only when the
     * server starts.
     */
    public static String port = "8901";
    public LinearLayout detailsLayout;
    public TextView urlView;
    public Button presenterButton;
    public MaterialDesignIconsTextView shareButton;
    public Context context;

    /**
     * Treats an empty address, or one starting with "Something", as no WiFi and returns false,
     * showing a toast only if toastWarning is set. On success it shows the URL and relabels the
     * button before any server is started.
     */
    public final boolean updateConnectionState(boolean toastWarning) {

        String ipAddress = AppUtils.getDeviceIpAddress();

        boolean isWifiOn = false;

        if (!ipAddress.isEmpty() && !ipAddress.startsWith("Something")) {
            String infoText = "<b>" + "http://" + ipAddress + ":" + port + "</b>";
            urlView.setText(Html.fromHtml(infoText));
            isWifiOn = true;
            presenterButton.setText("Stop Presenter");
        } else if (toastWarning) {
            AppUtils.showMessage("Connect your phone to the local WiFi and try again !", MainActivity.appContext);
        }

        return isWifiOn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presenter);

        urlView = findViewById(R.id.txtURL);
        detailsLayout = findViewById(R.id.presenterDetails);
        presenterButton = findViewById(R.id.btnPresenter);
        shareButton = findViewById(R.id.shareURL);

        // isOffline outlives this screen, so reopening it while the server runs shows the URL
        // again without starting anything.
        if (SongRepository.isOffline) {
            detailsLayout.setVisibility(View.VISIBLE);
            updateConnectionState(false);
        } else {
            detailsLayout.setVisibility(View.INVISIBLE);
        }

        presenterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop path: stopServer is called first, and the flag is cleared only after it.
                if (SongRepository.isOffline) {
                    presenterButton.setText("Start Presenter");
                    detailsLayout.setVisibility(View.INVISIBLE);
                    WebServer.stopServer();
                    SongRepository.isOffline = false;
                } else {
                    // updateConnectionState has already switched the label to "Stop Presenter"
                    // when this is true. When it is false, the server is not started, the flag
                    // stays false and only the toast appears.
                    boolean isWifiOn = updateConnectionState(true);
                    if (isWifiOn) {
                        WebServer.startServer(AppUtils.getDeviceIpAddress(), Integer.parseInt(port), MainActivity.appContext);
                        detailsLayout.setVisibility(View.VISIBLE);
                        SongRepository.isOffline = true;
                    }
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Presenter URL:");
                // The address is looked up again when sharing, so the shared URL follows the
                // current network rather than the text on screen.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "http://" + AppUtils.getDeviceIpAddress() + ":" + port);
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        context = this;

        AdView adView = findViewById(R.id.adView);
        String adUnitId = getString(R.string.ad);
        AppUtils.initAdView(adView);
        setTitle("Presenter");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.presenter_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Pops a fragment from this activity's back stack first, and only when none is left falls
        // back to the back press that closes the screen.
        if (getSupportFragmentManager().popBackStackImmediate()) {
            return true;
        } else {
            onBackPressed();
        }
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        }

        return super.onOptionsItemSelected(item);

    }
}
