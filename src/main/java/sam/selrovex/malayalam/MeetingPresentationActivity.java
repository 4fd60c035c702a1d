/*
 * Shows a single themed text view for meeting slides, taking background, font size and text colour
 * from shared settings, and sets up a banner ad.
 */
package sam.selrovex.malayalam;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import app.selrovex.db.AppUtils;
import app.selrovex.db.ThemeColors;

public class MeetingPresentationActivity extends Activity {
    /**
     * Static so other code can put text on it; it is only set once onCreate has run.
     */
    public static TextView slideText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_presentation);
        ((LinearLayout) findViewById(R.id.meetingSlideCont))
                .setBackgroundResource(ThemeColors.getBackgroundRes());
        slideText = (TextView) findViewById(R.id.txtSlide);
        slideText.setTextSize(AppUtils.getPresentationFontSize());
        slideText.setTextColor(getResources().getColor(ThemeColors.getTextColor()));
        AdView testAdView = (AdView) findViewById(R.id.adView);
        getString(R.string.ad);
        AppUtils.initAdView(testAdView);
    }
}
