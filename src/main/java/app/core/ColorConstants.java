/*
 * Holds Color.Black packed as a long: 0xFF000000 shifted left by 32 gives 0xFF00000000000000.
 */
package app.core;

/** Compose's Color.Black (as a packed colour) and the vectors' default fill type (PathFillType.NonZero). */
public class ColorConstants {
    public static final long black = 0xFF000000L << 32;
}
