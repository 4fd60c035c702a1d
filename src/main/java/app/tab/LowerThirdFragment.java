/*
 * Builds one page of song captions for presenting in a meeting. The index constructor looks up the
 * search result, loads the song, optionally transliterates it, and cuts each stanza into short
 * captions. `onCreate` reads the page number from the `"lowerthird"` argument and, after
 * re-creation, rebuilds the captions through a temporary instance. `onCreateView` lists the
 * captions as tappable text, and a tap casts the chosen caption and sends it through
 * `MeetingActivity.sendPayload`.
 */
package app.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.model.Song;
import app.model.SongItem;
import app.selrovex.db.AppData;
import app.selrovex.db.AppUtils;
import app.selrovex.db.SongRepository;
import app.selrovex.db.TextTransliterator;
import app.selrovex.db.ThemeColors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

import sam.selrovex.malayalam.MeetingActivity;
import sam.songbook.malayalam.R;

public class LowerThirdFragment extends Fragment implements View.OnClickListener {

    /**
     * Set only from the `"lowerthird"` argument. It is used both as the `searchResults` index when
     * the captions are rebuilt and, plus one, as the number shown before the title.
     */
    public int lowerThirdIndex;
    public SongItem item;
    public Song song;
    /**
     * Caption texts in display order; each caption's view tag holds its index into this list.
     */
    public ArrayList<String> stanzas;

    /** Used when the framework re-creates the page; onCreate then builds its captions from the "lowerthird" argument. */
    public LowerThirdFragment() {
    }

    /**
     * This constructor does not set `lowerThirdIndex`, so the fragment still needs the
     * `"lowerthird"` argument for `onCreate`.
     */
    public LowerThirdFragment(int index) {
        this.item = SongRepository.searchResults.get(index);
        this.song = AppData.database.getSongById(item.id);
        String songLyrics = song.content;
        // In `"Romanised"` mode the whole song is transliterated before it is split into stanzas;
        // `"Both"` mode instead keeps the original and adds a transliteration to each line below.
        if (AppUtils.getLowerThirdType().equals("Romanised"))
            songLyrics = TextTransliterator.transliterate(songLyrics);
        ArrayList<String> list = AppUtils.splitStanzas(songLyrics);

        ArrayList<String> newlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String string = list.get(i);
            LinkedList<String> linkedList = new LinkedList<>(Arrays.asList(string.split("\n")));
            if (AppUtils.getLowerThirdType().equals("Both")) {
                // Each line followed by its transliteration
                while ((linkedList.size()) > 0) {
                    newlist.add(linkedList.get(0) + "\n" + TextTransliterator.transliterate(linkedList.get(0)));
                    linkedList.remove(0);
                }
            } else {
                // Lines grouped in pairs
                while ((linkedList.size()) > 0) {
                    // With two or more lines left, the first two become one caption and both are
                    // removed (one here, one after the if). A lone last line becomes a caption by
                    // itself. For example, lines a, b, c give the captions "a\nb" and "c".
                    if ((linkedList.size()) >= 2) {
                        newlist.add(linkedList.get(0) + "\n" + linkedList.get(1));
                        linkedList.remove(0);
                    } else {
                        newlist.add(linkedList.get(0));
                    }
                    linkedList.remove(0);
                }
            }
        }
        stanzas = newlist;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_lower_third, container, false);
        LinearLayout body = (LinearLayout) view.findViewById(R.id.songContainer);
        TextView title = (TextView) view.findViewById(R.id.txt_song_title);
        // With `lowerThirdIndex` 0 and a song titled "X", the title reads "1. X".
        title.setText((lowerThirdIndex + 1) + ". " + song.title);
        LinearLayout stanzaContainer = (LinearLayout) view.findViewById(R.id.stanzaContainer);
        for (int i = 0; i < stanzas.size(); i++) {
            View stanza = LayoutInflater.from(getContext()).inflate(R.layout.lower_third_item, null);
            String stanzaText = stanzas.get(i).trim();
            TextView stanzaTextView = (TextView) stanza.findViewById(R.id.txtSongContent);
            // The index is stored as a string tag so `onClick` can parse it back and find this
            // caption in `stanzas`.
            stanzaTextView.setTag(i + "");
            stanzaTextView.setText(stanzaText);
            if (AppUtils.getDefaultTypeface() != null) {
                stanzaTextView.setTypeface(AppUtils.getDefaultTypeface());
            }
            stanzaTextView.setTextSize(AppUtils.getFontSize());
            stanzaTextView.setTextColor(getResources().getColor(ThemeColors.getSecondaryTextColor()));
            stanzaTextView.setOnClickListener(this);
            stanzaContainer.addView(stanza);
        }
        if (AppUtils.getDefaultTypeface() != null) {
            title.setTypeface(AppUtils.getDefaultTypeface());
        }
        int fontSize;
        // With a Malayalam font the title gets the base size plus 2 and the typeface from
        // `getTypeface(true)`, replacing the default typeface set above; otherwise it gets the
        // base size plus 4.
        if (AppUtils.isMalayalamFont()) {
            fontSize = AppUtils.getFontSize() + 2;
            title.setTypeface(AppUtils.getTypeface(true));
        } else {
            fontSize = AppUtils.getFontSize() + 4;
        }
        title.setTextSize(fontSize);
        view.setBackgroundResource(ThemeColors.getLowerThirdBackgroundRes());
        body.setBackgroundResource(ThemeColors.getBackgroundRes());
        title.setTextColor(getResources().getColor(ThemeColors.getPrimaryTextColor()));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.lowerThirdIndex = getArguments().getInt("lowerthird");
        // The no-argument constructor leaves `song` null, so this rebuilds the captions through a
        // temporary instance and copies its fields across.
        if (this.song == null) {
            LowerThirdFragment page = new LowerThirdFragment(lowerThirdIndex);
            this.item = page.item;
            this.song = page.song;
            this.stanzas = page.stanzas;
        }
    }

    @Override
    public void onClick(View view) {
        // The tag set in `onCreateView` picks the tapped caption, which is stored as the cast
        // stanza with an empty second argument and then sent as the payload.
        AppUtils.setCastStanza(stanzas.get(Integer.parseInt(view.getTag().toString())), "");
        MeetingActivity.sendPayload(stanzas.get(Integer.parseInt(view.getTag().toString())));
    }
}
