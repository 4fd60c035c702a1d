/*
 * Holds one news feed post as a plain value object: the constructor sets every field, and each
 * getter returns its field unchanged, so callers may read the public fields directly or through
 * the getters.
 */
package app.model;

/** A news feed post. created is the publishing time in milliseconds. */
public class Placeholder {
    public int id;
    public String title;
    public String image;
    public long created;
    public String description;
    public String link;

    public Placeholder(int id, String title, String image, long created, String description, String link) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.created = created;
        this.description = description;
        this.link = link;
    }

    /**
     * The getters only read; after construction a field changes only through a direct write to the
     * public field.
     */
    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public long getCreated() {
        return created;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }
}
