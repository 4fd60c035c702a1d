// Stand-in for Google Mobile Ads' MobileAdsSettingManager (not served): a = settings manager, c = request config.
package c.e.b.a.i.a;

public final class ey1 {
    public static final Object f = new Object();
    private static ey1 instance;
    public ex1 a;
    public final c.e.b.a.a.j c = new c.e.b.a.a.j();
    public iy1 d;

    public static synchronized ey1 a() {
        if (instance == null) {
            instance = new ey1();
        }
        return instance;
    }
}
