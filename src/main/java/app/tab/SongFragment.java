/*
 * Displays one song as a page with its lyrics, optional chord lines, music details and an action
 * toolbar. The song is found by position in SongRepository.searchResults, and its full record is
 * fetched from AppData.database, either in the int constructor or in onCreate. onCreateView builds
 * and themes the view and keeps contentView, chordContainer and transposeSpinner in fields.
 * onClick handles the toolbar, casting and chord toggling, while onItemSelected rewrites chord
 * letters into the key picked in the spinner; both show their text through setContent.
 */
package app.tab;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.Session;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.model.Category;
import app.model.Song;
import app.model.SongItem;
import app.selrovex.db.AppData;
import app.selrovex.db.AppUtils;
import app.selrovex.db.Base64Helper;
import app.selrovex.db.SongRepository;
import app.selrovex.db.ThemeColors;

import sam.selrovex.malayalam.R;
import sam.songbook.malayalam.SlideShowActivity;
import sam.songbook.malayalam.SongActivity;

public class SongFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Zero-based index into SongRepository.searchResults, read from the "page" argument in
     * onCreate; the title shows it plus one.
     */
    public int position;
    public TextView contentView;
    public LinearLayout chordContainer;
    /**
     * Whether chord lines are merged into the shown content; onItemSelected does nothing while it
     * is false.
     */
    public boolean chordsShown = false;
    public Spinner transposeSpinner;
    /**
     * The list entry for this page; songChords is the full database record loaded by its id,
     * holding content, chords and music details.
     */
    public SongItem song;
    public Song songChords;

    /** Used when the framework re-creates the page; onCreate then finds its song by the "page" argument. */
    public SongFragment() {
    }

    /**
     * Loads the song right away, so onCreate skips its own lookup. onCreate still reads position
     * from the "page" argument, so arguments must be set on this path too.
     */
    public SongFragment(int position) {
        this.song = SongRepository.searchResults.get(position);
        this.songChords = AppData.database.getSongById((this.song.id));
    }

    @Override
    public void onClick(View view) {
        // Looked up again by position, so each action uses the shared list as it stands when the
        // button is pressed.
        SongItem searchItem = SongRepository.searchResults.get(this.position);
        switch (view.getId()) {
            case R.id.btn_chords:
                // Turning chords on merges the chords into the content line by line when both
                // exist, and shows a toast otherwise; turning them off restores the plain content.
                if (!this.chordsShown) {
                    if (this.songChords != null && this.songChords.chords != null) {
                        setContent(AppUtils.mergeLines(this.songChords.content, this.songChords.chords));
                    } else {
                        Toast.makeText(getContext(), "Chords not added for this song yet !", Toast.LENGTH_LONG).show();
                    }
                } else {
                    setContent(this.songChords.content);
                }
                // The flag and the container visibility always flip together, so the next tap
                // takes the other branch.
                this.chordsShown = !this.chordsShown;
                this.chordContainer.setVisibility(this.chordsShown ? View.VISIBLE : View.GONE);
                String[] chordArr = this.songChords.chords.trim().split(" ");
                // Moves the spinner to the first chord's root, cut at any "m" ("Am7" gives "A").
                // Choosing the song's own key makes the transpose shift zero, so the chords stay
                // in their written key.
                this.transposeSpinner.setSelection(AppUtils.indexOfString(AppUtils.noteNames, chordArr[0].split("m")[0]), true);
                return;
            case R.id.btn_download:
                // The link is the configured download prefix followed by the Base64 of the id as
                // decimal text; for id 42 the string "42" is encoded.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.download_url) + Base64Helper.encode("" + searchItem.id))));
                return;
            case R.id.btn_favorite:
                // If no song groups are loaded yet, the loading view is shown, the request is
                // recorded in AppUtils.pendingAction as "addFav::" plus the id, and loading
                // starts. The try covers the static loading view of SongActivity. Otherwise the
                // list picker opens directly.
                if (AppData.songGroups.length() == 0) {
                    try {
                        SongActivity.loadingView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppUtils.pendingAction = "addFav::" + searchItem.id;
                    AppUtils.loadSongGroups();
                    return;
                }
                AppUtils.showSongListPicker(SongActivity.appContext, searchItem.id);
                return;
            case R.id.btn_share:
                // The id is sent twice, Base64-encoded as song and plain as id. The title is
                // URI-encoded, and any whitespace left in the joined string becomes %20.
                String url = (getString(R.string.base_url) + getString(R.string.lang_param) + "&title=" + Uri.encode(searchItem.getDisplayTitle()) + "&song=" + Base64Helper.encode("" + searchItem.id) + "&id=" + searchItem.id).replaceAll("\\s", "%20");
                Intent sendIntent = new Intent();
                sendIntent.setAction("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                sendIntent.putExtra("android.intent.extra.SUBJECT", "Song '" + searchItem.getDisplayTitle() + "' shared from Malayalam Christian Songs");
                sendIntent.putExtra("android.intent.extra.TEXT", "Sing the song '" + searchItem.getDisplayTitle() + "' with me: " + url);
                startActivity(Intent.createChooser(sendIntent, "Share via"));
                return;
            case R.id.btn_slideshow:
                // The full record reaches the slideshow through the shared currentSong, which is
                // set before the activity starts.
                SongRepository.currentSong = this.songChords;
                startActivity(new Intent(getContext(), SlideShowActivity.class));
                return;
            case R.id.btnNextStanza:
                // The cast command is sent first; then the shared selectedIndex moves by one and
                // that slide is cast. An index of 3 becomes 4 here, or 2 with the previous button
                // below.
                AppUtils.sendCastSongId(getString(R.string.cast_next), getContext());
                int index = SongRepository.selectedIndex + 1;
                SongRepository.selectedIndex = index;
                AppUtils.castSlide(index);
                return;
            case R.id.btnPrevStanza:
                AppUtils.sendCastSongId(getString(R.string.cast_prev), getContext());
                int index2 = SongRepository.selectedIndex - 1;
                SongRepository.selectedIndex = index2;
                AppUtils.castSlide(index2);
                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean containsBook;
        View layoutView = inflater.inflate(R.layout.fragment_song, container, false);
        LinearLayout titleCont = (LinearLayout) layoutView.findViewById(R.id.titleCont);
        LinearLayout toolbarCont = (LinearLayout) layoutView.findViewById(R.id.toolbarCont);
        LinearLayout infoCont = (LinearLayout) layoutView.findViewById(R.id.infoCont);
        LinearLayout songCont = (LinearLayout) layoutView.findViewById(R.id.songContainer);
        // Each section is hidden only when its preference is explicitly false; a missing key
        // defaults to shown.
        if (!AppData.preferences.getBoolean("prefSPTitle", true)) {
            titleCont.setVisibility(View.GONE);
        }
        if (!AppData.preferences.getBoolean("prefSPToolbar", true)) {
            toolbarCont.setVisibility(View.GONE);
        }
        if (!AppData.preferences.getBoolean("prefSPAdditionalInfo", true)) {
            infoCont.setVisibility(View.GONE);
        }
        TextView txtSongTitle = (TextView) layoutView.findViewById(R.id.txt_song_title);
        TextView txtMusicInfo = (TextView) layoutView.findViewById(R.id.txt_music_info);
        this.contentView = (TextView) layoutView.findViewById(R.id.txt_song_content);
        TextView txtBookTitle = (TextView) layoutView.findViewById(R.id.txt_album_title);
        TextView txtComposerTitle = (TextView) layoutView.findViewById(R.id.txt_artist_title);
        TextView btnChords = (TextView) layoutView.findViewById(R.id.btn_chords);
        TextView btnDownload = (TextView) layoutView.findViewById(R.id.btn_download);
        TextView btnFav = (TextView) layoutView.findViewById(R.id.btn_favorite);
        TextView btnShare = (TextView) layoutView.findViewById(R.id.btn_share);
        TextView btnSlideshow = (TextView) layoutView.findViewById(R.id.btn_slideshow);
        TextView btnPrevStanza = (TextView) layoutView.findViewById(R.id.btnPrevStanza);
        TextView btnNextStanza = (TextView) layoutView.findViewById(R.id.btnNextStanza);
        // Hidden when the song has no chord text, so only songs with chords can reach the chords
        // branch of onClick.
        btnChords.setVisibility(this.songChords.chords == null ? View.GONE : View.VISIBLE);
        btnChords.setOnClickListener(this);
        btnDownload.setOnClickListener(this);
        btnFav.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnSlideshow.setOnClickListener(this);
        btnPrevStanza.setOnClickListener(this);
        btnNextStanza.setOnClickListener(this);
        this.chordContainer = (LinearLayout) layoutView.findViewById(R.id.chordCont);
        Spinner spinner = (Spinner) layoutView.findViewById(R.id.transposeChord);
        this.transposeSpinner = spinner;
        spinner.setOnItemSelectedListener(this);
        // The composer comes from filteredCategories by filterId and the book from categories by
        // categoryId; a category with no match shows an empty title.
        Category artist = SongRepository.findById(SongRepository.filteredCategories, this.songChords.filterId);
        Category album = SongRepository.findById(SongRepository.categories, this.songChords.categoryId);
        String info = "";
        // The info line is built only when a key is present, with beat and tempo appended when
        // set. Key G, beat 6/8 and no tempo give "G    B : 6/8". With no key, info stays empty and
        // the info line is hidden below.
        if (!(this.songChords.key == null || this.songChords.key.equals(""))) {
            info = this.songChords.key + "    "
                    + (this.songChords.beat == null || this.songChords.beat.equals("") ? "" : "B : " + this.songChords.beat)
                    + (this.songChords.tempo == null || this.songChords.tempo.equals("") ? "" : "    T : " + this.songChords.tempo);
        }
        // Position 0 shows as "1. " before the title.
        txtSongTitle.setText(this.position + 1 + ". " + this.songChords.title);
        if (info == "") {
            txtMusicInfo.setVisibility(View.GONE);
        } else {
            txtMusicInfo.setText(info);
        }
        this.contentView.setText(this.songChords.content);
        txtBookTitle.setText(album == null ? "" : album.getTitle());
        txtComposerTitle.setText(artist == null ? "" : artist.getTitle());
        if (AppUtils.getDefaultTypeface() != null) {
            txtSongTitle.setTypeface(AppUtils.getDefaultTypeface());
            txtBookTitle.setTypeface(AppUtils.getDefaultTypeface());
            txtComposerTitle.setTypeface(AppUtils.getDefaultTypeface());
            this.contentView.setTypeface(AppUtils.getDefaultTypeface());
        }
        // The Malayalam font also replaces the title's typeface and adds 2 to the shared base
        // size, while other fonts add 4; the content uses the base size itself.
        if (AppUtils.isMalayalamFont()) {
            txtSongTitle.setTypeface(AppUtils.getTypeface(true));
            txtSongTitle.setTextSize((float) (AppUtils.getFontSize() + 2));
        } else {
            txtSongTitle.setTextSize((float) (AppUtils.getFontSize() + 4));
        }
        this.contentView.setTextSize((float) AppUtils.getFontSize());
        LinearLayout castControls = (LinearLayout) layoutView.findViewById(R.id.castControls);
        Session s = CastContext.getSharedInstance(getContext()).getSessionManager().getCurrentCastSession();
        // Cast stanza controls show when a Cast session is connected or when either repository
        // flag is set.
        if ((s != null && s.isConnected()) || SongRepository.isOffline || SongRepository.isRunning) {
            containsBook = true;
        } else {
            containsBook = false;
        }
        castControls.setVisibility(containsBook ? View.VISIBLE : View.GONE);
        layoutView.findViewById(R.id.songToolbar).setBackgroundResource(ThemeColors.getSongToolbarColor());
        layoutView.setBackgroundResource(ThemeColors.getBackgroundColor());
        songCont.setBackgroundResource(ThemeColors.getSongBgColor());
        txtSongTitle.setTextColor(getResources().getColor(ThemeColors.getTitleTextColor()));
        txtMusicInfo.setTextColor(getResources().getColor(ThemeColors.getTitleTextColor()));
        txtBookTitle.setTextColor(getResources().getColor(ThemeColors.getTitleTextColor()));
        txtComposerTitle.setTextColor(getResources().getColor(ThemeColors.getTitleTextColor()));
        this.contentView.setTextColor(getResources().getColor(ThemeColors.getContentTextColor()));
        ((TextView) layoutView.findViewById(R.id.castLabel)).setTextColor(getResources().getColor(ThemeColors.getCastLabelColor()));
        btnDownload.setTextColor(getResources().getColor(ThemeColors.getButtonTextColor()));
        btnFav.setTextColor(getResources().getColor(ThemeColors.getButtonTextColor()));
        btnShare.setTextColor(getResources().getColor(ThemeColors.getButtonTextColor()));
        btnSlideshow.setTextColor(getResources().getColor(ThemeColors.getButtonTextColor()));
        return layoutView;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The spinner item's text is the target key; an empty item sends null chords to
        // mergeLines.
        String action = adapterView.getItemAtPosition(position).toString();
        if (this.chordsShown && this.songChords != null && this.songChords.chords != null) {
            String chords = this.songChords.chords;
            String transposed;
            if (!action.equals("")) {
                String[] chordArr = chords.trim().split(" ");
                int last = 0;
                // The song's key is the first chord's text before any "m"; the shift is the
                // distance in noteNames from that key to the chosen one.
                String baseNote = chordArr[0].split("m")[0];
                // Shift every note by the interval between the selected key and the song's first chord
                int shift = AppUtils.indexOfString(AppUtils.noteNames, action) - AppUtils.indexOfString(AppUtils.noteNames, baseNote);
                StringBuffer buffer = new StringBuffer();
                // Matches a note letter with an optional sharp, so suffixes such as "m" or "7" and
                // all spacing are copied through untouched.
                Matcher matcher = Pattern.compile("[CDEFGAB]#?").matcher(chords);
                while (matcher.find()) {
                    // A negative index is wrapped by adding the list length, and the modulo wraps
                    // the high end. With shift -3, index 1 gives -2, which becomes length minus 2.
                    int noteIndex = AppUtils.indexOfString(AppUtils.noteNames, matcher.group()) + shift;
                    if (noteIndex < 0) {
                        noteIndex = AppUtils.noteNames.length + noteIndex;
                    }
                    String note = AppUtils.noteNames[noteIndex % AppUtils.noteNames.length];
                    // Text between the previous match and this one is copied before the new note;
                    // the tail after the last match is added after the loop.
                    buffer.append(chords, last, matcher.start());
                    buffer.append(note);
                    last = matcher.end();
                }
                if (last < chords.length()) {
                    buffer.append(chords, last, chords.length());
                }
                transposed = buffer.toString();
            } else {
                transposed = null;
            }
            setContent(AppUtils.mergeLines(this.songChords.content, transposed));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * contentView exists only after onCreateView, so text set before then is dropped.
     */
    public void setContent(final String content) {
        if (this.contentView != null) {
            this.contentView.setText(content);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "page" argument is required; on the no-argument path the song is loaded here from
        // the shared list.
        this.position = getArguments().getInt("page");
        if (this.song == null) {
            this.song = SongRepository.searchResults.get(this.position);
            this.songChords = AppData.database.getSongById((this.song.id));
        }
    }
}
