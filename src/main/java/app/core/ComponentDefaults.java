/*
 * Static defaults for a component: two padding sets, a minimum height and width, and a corner
 * radius, all fixed once by the static initializer.
 */
package app.core;

public abstract class ComponentDefaults {

    public static final PaddingValues contentPadding;

    public static final PaddingValues compactPadding;

    public static final float minHeight;

    public static final float minWidth;

    public static final float radius;

    static {
        float startInset = Dimens.startInset;
        float endInset = Dimens.endInset;
        contentPadding = new PaddingValues(startInset, 8.0f, endInset, 8.0f);
        // Calls Checks.fail when endInset is negative; the other compared values are constants.
        if (!(endInset >= 0.0f & 16.0f >= 0.0f & 8.0f >= 0.0f & 8.0f >= 0.0f)) {
            Checks.fail("Padding must be non-negative");
        }
        compactPadding = new PaddingValues(12.0f, 8.0f, 12.0f, 8.0f);
        if (!(16.0f >= 0.0f & 12.0f >= 0.0f & 8.0f >= 0.0f & 8.0f >= 0.0f)) {
            Checks.fail("Padding must be non-negative");
        }
        minHeight = 58.0f;
        minWidth = 40.0f;
        // The corner radius comes from RadiusTokens rather than a literal.
        radius = RadiusTokens.defaultRadius;
    }
}
