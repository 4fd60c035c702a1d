package app.model;

import app.selrovex.db.AppUtils;
import app.selrovex.db.TextTransliterator;

/** One row of a song list: the song's id, its number in the list and its title. */
public class SongItem {
    public int id;
    public int number;
    public String title;
    public boolean selected;
    // YouTube id of the song's video
    public String youtubeId;
    // YouTube id of the song's second (karaoke) video
    public String audioId;

    public SongItem(int id, int number, String title, boolean selected, String youtubeId, String audioId) {
        this.id = id;
        this.number = number;
        this.title = title;
        this.selected = selected;
        this.youtubeId = youtubeId;
        this.audioId = audioId;
    }

    public String getTitle() {
        return getDisplayTitle();
    }

    /** The title in Roman letters when the English title is chosen, else as stored. */
    public String getDisplayTitle() {
        if (AppUtils.useEnglishTitle()) {
            return TextTransliterator.transliterate(title);
        }
        return title;
    }
}
