// Stand-in for Cast's MediaTrack (not served).
package com.google.android.gms.cast;

/**
 * Keeps only id, subtype, name and language, while Cast's MediaTrack also has a track type and
 * content id.
 */
public class MediaTrack {
    private final long id;
    private final int subtype;
    private final String name;
    private final String language;

    public MediaTrack(long id, int subtype, String name, String language) {
        this.id = id;
        this.subtype = subtype;
        this.name = name;
        this.language = language;
    }

    public long getId() {
        return id;
    }

    public int getSubtype() {
        return subtype;
    }

    public String getName() {
        return name;
    }

    public String getLanguage() {
        return language;
    }
}
