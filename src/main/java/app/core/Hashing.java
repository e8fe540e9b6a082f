// The hash step the Kotlin compiler emits for a Float part: (base + Float.hashCode(value)) * factor.
package app.core;

public final class Hashing {
    public static int combine(float value, int base, int factor) {
        // Float.hashCode uses the float's raw bits, so 0.0f and -0.0f hash differently and every
        // NaN hashes alike.
        return (base + Float.hashCode(value)) * factor;
    }
}
