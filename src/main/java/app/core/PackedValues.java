// Compose's Color.equals-impl0 (equality of two packed colours) under the name ShadowModifier calls.
package app.core;

public final class PackedValues {
    public static boolean areEqual(long first, long second) {
        // Compares the raw bits, so both the colour space and the components must match.
        return first == second;
    }
}
