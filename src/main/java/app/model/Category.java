package app.model;

import app.selrovex.db.AppUtils;

/**
 * A group of songs: an album (type 0), an artist (type 1), a genre (type 2) or a song list
 * (type 3). refId is the album's artist or the artist's album (-1 for none).
 */
public class Category {
    public int id;
    public int refId;
    public String title;
    public String romanTitle;
    public int songCount;
    public int type;

    public Category(int id, int refId, String title, String romanTitle, int songCount, int type) {
        this.id = id;
        this.refId = refId;
        this.title = title;
        this.romanTitle = romanTitle;
        this.songCount = songCount;
        this.type = type;
    }

    public String getTitle() {
        return getDisplayTitle();
    }

    /** The title in Roman letters when the English title is chosen, else in Malayalam. */
    public String getDisplayTitle() {
        if (AppUtils.useEnglishTitle() && romanTitle != null && !romanTitle.equals("")) {
            return romanTitle;
        }
        return title;
    }
}
