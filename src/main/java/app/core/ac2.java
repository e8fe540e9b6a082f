// Compose's RoundedCornerShape(dp) (Shapes.rounded) under its short name.
package app.core;

public final class ac2 {
    public static RoundedShape a(float radius) {
        // The radius goes to Shapes.rounded unchanged; ac2 adds nothing.
        return Shapes.rounded(radius);
    }
}
