// The alignment argument of Arrangement.spacedBy as ScreenLambda passes it (unused by SpacedArrangement), as KotlinChecks is.
package app.core;

public final class ArrangementAlignment {
    /**
     * Keeps nothing from kind, so instances carry no state.
     */
    public ArrangementAlignment(byte kind) {
    }
}
