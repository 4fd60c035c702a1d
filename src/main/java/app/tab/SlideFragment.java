/*
 * Shows one slide of a slideshow whose data is read from `SongRepository.cache`: the slide texts,
 * plus an optional album and artist shown in a footer. `onCreate` reads the slide index from the
 * `"slide"` argument, which must be set, and `onCreateView` picks that slide's text, the "Slide
 * n/total" counter, fonts and theme colours. The cache must already hold the slide list under
 * `"1"` before any page is created.
 */
package app.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.model.Category;
import app.selrovex.db.AppData;
import app.selrovex.db.AppUtils;
import app.selrovex.db.SongRepository;
import app.selrovex.db.ThemeColors;

import common.text.TextBuilder;

import java.util.ArrayList;

import sam.songbook.malayalam.R;

public class SlideFragment extends Fragment {

    public int slideIndex;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_slideshow, container, false);
        TextView slideNumber = (TextView) view.findViewById(android.R.id.text1);
        TextView slideContent = (TextView) view.findViewById(R.id.txtSlide);
        TextView slideFooterAlbum = (TextView) view.findViewById(R.id.txtAlbum);
        TextView slideFooterArtist = (TextView) view.findViewById(R.id.txtArtist);
        LinearLayout slideFooter = (LinearLayout) view.findViewById(R.id.slideshowFooter);
        // The footer is shown unless the `"prefSSInfo"` preference is false; when the preference
        // is missing it defaults to true.
        if (!AppData.preferences.getBoolean("prefSSInfo", true)) {
            slideFooter.setVisibility(View.GONE);
        }
        // Cache keys: "1" slide texts, "2" album, "3" artist
        ArrayList<String> slides = (ArrayList<String>) SongRepository.cache.get("1");
        // The counter is one-based, so index 2 of a ten-slide list reads "Slide 3/10".
        slideNumber.setText(TextBuilder.start("Slide ").append(slideIndex + 1).append("/").append(slides.size()).toString());
        slideContent.setText(slides.get(slideIndex));
        Category album = (Category) SongRepository.cache.get("2");
        Category artist = (Category) SongRepository.cache.get("3");
        // A missing album or artist in the cache leaves that footer line blank rather than
        // failing.
        String albumName = "";
        String artistName = "";
        if (album != null) {
            albumName = album.getTitle();
        }
        if (artist != null) {
            artistName = artist.getTitle();
        }
        slideFooterAlbum.setText(albumName);
        slideFooterArtist.setText(artistName);
        if (AppUtils.getDefaultTypeface() != null) {
            slideContent.setTypeface(AppUtils.getDefaultTypeface());
            slideFooterAlbum.setTypeface(AppUtils.getDefaultTypeface());
            slideFooterArtist.setTypeface(AppUtils.getDefaultTypeface());
        }
        // Slide text uses the presentation font size rather than the normal reading size used
        // elsewhere.
        slideContent.setTextSize(AppUtils.getPresentationFontSize());
        slideFooter.setBackgroundResource(ThemeColors.getFooterBackgroundRes());
        view.setBackgroundResource(ThemeColors.getBackgroundRes());
        slideNumber.setTextColor(getResources().getColor(ThemeColors.getPrimaryTextColor()));
        slideContent.setTextColor(getResources().getColor(ThemeColors.getSecondaryTextColor()));
        slideFooterAlbum.setTextColor(getResources().getColor(ThemeColors.getPrimaryTextColor()));
        slideFooterArtist.setTextColor(getResources().getColor(ThemeColors.getPrimaryTextColor()));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before `onCreateView`, so `slideIndex` is set before the cached slide list is
        // indexed.
        this.slideIndex = getArguments().getInt("slide");
    }
}
