// Stand-in for the Cast library's R.id (not served; its resources are not in this build, so no ids).
package play.services.client.core.cast.framework;

public final class Ids {
    public static int text, radio;
}
