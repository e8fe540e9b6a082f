/*
 * Holds one byte, set once in the constructor; with no methods, equals or hashCode, two instances
 * match only by identity.
 */
package app.core;

/**
 * The alignment lambda the lowered code passes with a spacing (new SpacedArrangement(dp, new
 * SpacingAlignment(1))); Compose's spacedBy(dp) does its own aligning, so it carries only its kind.
 */
public final class SpacingAlignment {
    public final byte kind;

    public SpacingAlignment(byte kind) {
        this.kind = kind;
    }
}
