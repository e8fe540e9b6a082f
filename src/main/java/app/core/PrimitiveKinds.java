/*
 * Exposes the STRING and SHORT PrimitiveKind singletons as static fields that Java code reads
 * directly.
 */
package app.core;

import kotlinx.serialization.descriptors.PrimitiveKind;

/** kotlinx.serialization's PrimitiveKind values. */
public class PrimitiveKinds {
    public static final PrimitiveKind STRING = PrimitiveKind.STRING.INSTANCE;
    public static final PrimitiveKind SHORT = PrimitiveKind.SHORT.INSTANCE;
}
