package app.core;

/** Kotlin's empty list (EmptyLists). */
public final class ImmutableEmptyList extends EmptyLists {
}
