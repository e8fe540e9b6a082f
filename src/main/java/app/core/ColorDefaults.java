/*
 * Re-exposes black as defaultColor; both are compile-time constants, so callers get the value
 * inlined.
 */
package app.core;

/** Compose's Color.Black (as a packed colour) under the name the icon code gives it. */
public class ColorDefaults extends ColorConstants {
    public static final long defaultColor = black;
    /** The compiler's stability marker of Color that lowered equals/hashCode lines read; always 0. */
    public static final int flags = 0;
}
