/*
 * Fills a grid with one button per entry of the given label array and styles each button from the
 * font, size and theme settings in AppUtils. A click reads MainActivity.selectedTabIndex at the
 * moment of the tap and opens a song list for the letter at the same position, so every
 * SongRepository array the click reads must be at least as long as the label array. Tabs 0 and 1
 * open BasicSongListActivity and tab 4 opens MediaSongListActivity, each passing the letter as the
 * "alphabet" extra. A click on any other tab does nothing.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import app.selrovex.db.AppUtils;
import app.selrovex.db.SongRepository;

import sam.songbook.malayalam.BasicSongListActivity;
import sam.songbook.malayalam.MainActivity;
import sam.songbook.malayalam.MediaSongListActivity;
import sam.selrovex.malayalam.R;

public class AlphabetGridAdapter extends BaseAdapter {
    public Context context;
    /**
     * Labels shown on the buttons. Its length is the cell count, and a cell's position also
     * indexes the SongRepository arrays when that cell is clicked.
     */
    public final String[] alphabets;

    public AlphabetGridAdapter(Context c, String[] alphabets) {
        context = c;
        this.alphabets = alphabets;
    }

    @Override
    public int getCount() {
        return alphabets.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridView;

        // A recycled view is reused as it is. Its text, size, click listener, background and text
        // color are all set again below, so a recycled button shows the new position's values.
        if (convertView == null) {
            gridView = inflater.inflate(R.layout.grid_index, null);
        } else {
            gridView = convertView;
        }

        Button alphaButton = gridView.findViewById(R.id.alphabet);
        alphaButton.setText(alphabets[position]);

        // The default typeface is applied first. When the Malayalam font is chosen, the Malayalam
        // typeface below replaces it.
        if (AppUtils.getFontName() != null)
            alphaButton.setTypeface(AppUtils.getDefaultTypeface());

        if (AppUtils.isMalayalamFont()) {
            alphaButton.setTypeface(AppUtils.getTypeface(true));
            // The Malayalam font gets 2 above the base size and other fonts get 4, so a base of 16
            // gives 18 or 20 scaled pixels.
            alphaButton.setTextSize(AppUtils.getFontSize() + 2);
        } else {
            alphaButton.setTextSize(AppUtils.getFontSize() + 4);
        }

        alphaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // The tab is read when the button is tapped, not when the cell was built, so the
                // same grid routes by whichever tab is current at that time.
                switch (MainActivity.selectedTabIndex) {
                    case 0:
                        intent = new Intent(context, BasicSongListActivity.class);
                        // On tab 0 the extra comes from romanConsonantsShort when romanised mode
                        // is on and from malayalamVowels otherwise. The button's label comes from
                        // alphabets, so it need not equal the value sent.
                        String alphabet = AppUtils.isRomanised()
                                ? SongRepository.romanConsonantsShort[position]
                                : SongRepository.malayalamVowels[position];
                        intent.putExtra("alphabet", alphabet);
                        context.startActivity(intent);
                        break;

                    case 1:
                        intent = new Intent(context, BasicSongListActivity.class);
                        intent.putExtra("alphabet", SongRepository.romanLetters[position]);
                        context.startActivity(intent);
                        break;

                    // On tab 4 the extra comes from romanConsonants instead of
                    // romanConsonantsShort, or from malayalamConsonants, and the target is
                    // MediaSongListActivity.
                    case 4:
                        intent = new Intent(context, MediaSongListActivity.class);
                        String mAlphabet = AppUtils.isRomanised()
                                ? SongRepository.romanConsonants[position]
                                : SongRepository.malayalamConsonants[position];
                        intent.putExtra("alphabet", mAlphabet);
                        context.startActivity(intent);
                        break;
                }

            }
        });

        // Any theme name other than "Light" or "Dark" falls back to the default selector here and
        // to black text below.
        switch (AppUtils.getAppTheme()) {
            case "Light":
                alphaButton.setBackgroundResource(R.drawable.button_selector_light);
                break;
            case "Dark":
                alphaButton.setBackgroundResource(R.drawable.button_selector_dark);
                break;
            default:
                alphaButton.setBackgroundResource(R.drawable.button_selector_default);
                break;
        }

        // Text color follows the same theme switch as the background, so a theme handled in one
        // switch needs the same case in the other to keep them in step.
        switch (AppUtils.getAppTheme()) {
            case "Light":
                alphaButton.setTextColor(context.getResources().getColor(R.color.tab_primary_light));
                break;
            case "Dark":
                alphaButton.setTextColor(context.getResources().getColor(R.color.tab_primary_dark));
                break;
            default:
                alphaButton.setTextColor(context.getResources().getColor(R.color.black));
                break;
        }

        return gridView;
    }
}
