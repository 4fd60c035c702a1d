package app.model;

/**
 * A related app or site in the app list. Types 0 and 1 are apps opened in the store by
 * packageName (url as fallback); other types open url.
 */
public class AppInfo {
    public int type;
    public String title;
    public String subtitle;
    public String iconUrl;
    public String url;
    public String packageName;

    public AppInfo(int type, String title, String subtitle, String iconUrl, String url, String packageName) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.iconUrl = iconUrl;
        this.url = url;
        this.packageName = packageName;
    }
}
