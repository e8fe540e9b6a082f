/*
 * A static holder only: the private constructor leaves the field as its one member, shared across
 * the process.
 */
package app.core;

/** The built material icon, kept after its first use (the icons library's cache field). */
public final class GraphicEqIcon {
    public static VectorIcon cached;

    private GraphicEqIcon() {
    }
}
