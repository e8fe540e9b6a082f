// RoundedCornerShape(dp) under the name LicenseScreen calls it (Shapes.rounded).
package app.core;

public final class RoundedShapes {
    /**
     * Each call builds its result through Shapes.rounded, with no caching here.
     */
    public static RoundedShape create(float radius) {
        return Shapes.rounded(radius);
    }
}
