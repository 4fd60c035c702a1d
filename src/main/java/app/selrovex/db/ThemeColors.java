/*
 * Maps the settings theme to resource ids: pick chooses one of three ids by the theme name, seven
 * private palette methods each give one colour role, and the public getters name the places in the
 * UI that use a role. All of them return resource ids, not colour values, so callers resolve them,
 * as with getResources().getColor. Several getters share a role, so changing one palette method
 * changes all of them together.
 */
package app.selrovex.db;

import sam.selrovex.malayalam.R;

/**
 * Colour and background resource ids for the app theme chosen in the settings
 * (AppUtils.getAppTheme(): "Default", "Light" or "Dark").
 */
public class ThemeColors {

    /**
     * The theme is read on every call, so a theme change shows in each later lookup. Any name but
     * "Light" or "Dark" gets the default id, but a null name throws NullPointerException from the
     * String switch.
     */
    private static int pick(int defaultRes, int lightRes, int darkRes) {
        switch (AppUtils.getAppTheme()) {
            case "Light":
                return lightRes;
            case "Dark":
                return darkRes;
            default:
                return defaultRes;
        }
    }

    // The theme palette

    private static int background() {
        // Example: with the "Dark" theme, getRecentsBgColor and getListBgColor both return
        // R.color.background_dark.
        return pick(R.color.background_default, R.color.background_light, R.color.background_dark);
    }

    private static int surface() {
        return pick(R.color.surface_default, R.color.surface_light, R.color.surface_dark);
    }

    private static int primary() {
        return pick(R.color.primary_default, R.color.primary_light, R.color.primary_dark);
    }

    private static int accent() {
        return pick(R.color.accent_default, R.color.accent_light, R.color.accent_dark);
    }

    private static int text() {
        return pick(R.color.text_default, R.color.text_light, R.color.text_dark);
    }

    private static int textSecondary() {
        return pick(R.color.text_secondary_default, R.color.text_secondary_light, R.color.text_secondary_dark);
    }

    private static int textOnPrimary() {
        return pick(R.color.text_on_primary_default, R.color.text_on_primary_light, R.color.text_on_primary_dark);
    }

    // Text colours

    public static int getTextColor() {
        return text();
    }

    public static int getPrimaryTextColor() {
        return text();
    }

    public static int getSecondaryTextColor() {
        return textSecondary();
    }

    public static int getContentTextColor() {
        return text();
    }

    public static int getTitleTextColor() {
        // Text that sits on the primary colour, pairing with getTitleBarBackground and the other
        // primary backgrounds.
        return textOnPrimary();
    }

    public static int getTitleColor() {
        return text();
    }

    public static int getIndexTitleColor() {
        return text();
    }

    public static int getButtonTextColor() {
        return accent();
    }

    public static int getCastLabelColor() {
        return textSecondary();
    }

    public static int getIconColor() {
        return accent();
    }

    public static int getIndicatorColor() {
        return accent();
    }

    // Backgrounds

    public static int getBackgroundColor() {
        return background();
    }

    public static int getBackgroundRes() {
        // Named as a background resource, but it returns the same colour id as getBackgroundColor.
        return background();
    }

    public static int getContainerBackground() {
        return background();
    }

    public static int getListContainerBackground() {
        return background();
    }

    public static int getRecentsBgColor() {
        return background();
    }

    public static int getListBgColor() {
        return background();
    }

    public static int getLowerThirdBackgroundRes() {
        return background();
    }

    public static int getSongBgColor() {
        return surface();
    }

    public static int getListBackground() {
        return surface();
    }

    public static int getListItemBackground() {
        return surface();
    }

    public static int getContentBackground() {
        return surface();
    }

    public static int getSelectedTabBackground() {
        return surface();
    }

    public static int getFooterBackgroundRes() {
        return surface();
    }

    public static int getPrimaryBackground() {
        // The primary role backs these four getters, down to getSongToolbarColor.
        return primary();
    }

    public static int getTabBackground() {
        return primary();
    }

    public static int getTitleBarBackground() {
        return primary();
    }

    public static int getSongToolbarColor() {
        return primary();
    }
}
