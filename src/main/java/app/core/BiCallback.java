package app.core;

/** Kotlin's Function2 (TwoArgFunction). */
public interface BiCallback extends TwoArgFunction {
}
