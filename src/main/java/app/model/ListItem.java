package app.model;

/** A meeting or a meeting member: list id, shown name and Nearby endpoint id. */
public class ListItem {
    public int id;
    public String title;
    public String endpointId;

    public ListItem(int id, String title) {
        this(id, title, null);
    }

    public ListItem(int id, String title, String endpointId) {
        this.id = id;
        this.title = title;
        this.endpointId = endpointId;
    }
}
