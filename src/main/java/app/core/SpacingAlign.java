// The alignment lambda LicenseScreen passes with a spacing (new SpacedArrangement(dp, new SpacingAlign(1))); spacedBy aligns by itself.
package app.core;

/**
 * Has no behaviour of its own; the kind is its only state.
 */
public class SpacingAlign {
    public final byte kind;

    public SpacingAlign(byte kind) {
        this.kind = kind;
    }
}
