/*
 * Adds only a constructor that passes the kind byte to PathBuilder.
 */
package app.core;

/** Another name for PathBuilder (Compose's PathBuilder). */
public class IconPathBuilder extends PathBuilder {
    public IconPathBuilder(byte kind) {
        super(kind);
    }
}
