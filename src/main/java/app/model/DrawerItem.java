package app.model;

/** A navigation drawer entry: its id, its title and the string resource of its icon glyph. */
public class DrawerItem {
    public int id;
    public String title;
    public int iconResId;

    public DrawerItem(int id, String title, int iconResId) {
        this.id = id;
        this.title = title;
        this.iconResId = iconResId;
    }
}
