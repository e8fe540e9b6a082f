/*
 * Holds the default path fill type as an integer, zero.
 */
package app.core;

/** Compose's DefaultFillType (PathFillType.NonZero). */
public class VectorDefaults {
    public static final int fillType = 0;
}
