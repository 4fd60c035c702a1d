package app.model;

import android.graphics.Color;

/** One page of the intro: title, text, background colour resource, text colour and image. */
public class HistoryEntry {
    public String title;
    public String subtitle;
    public int backgroundColor;
    public int textColor;
    public int imageResource;

    public HistoryEntry(String title, String subtitle, int backgroundColor, int textColor, int imageResource) {
        this.title = title;
        this.subtitle = subtitle;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.imageResource = imageResource;
    }

    /** A page with white text (for the dark backgrounds). */
    public HistoryEntry(String title, String subtitle, int backgroundColor, int imageResource) {
        this(title, subtitle, backgroundColor, Color.WHITE, imageResource);
    }
}
