package app.core;

/** Another name for Consumer (Kotlin's Function1). */
public interface CharPredicate extends Consumer {
}
