package app.core;

/** kotlinx.serialization's PrimitiveKind values (PrimitiveKinds). */
public final class PrimitiveTypes extends PrimitiveKinds {
}
