package app.core;

import kotlin.coroutines.Continuation;

/** Kotlin's Continuation under its short name. */
public interface s20 extends Continuation {
}
