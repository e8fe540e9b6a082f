package app.core;

import kotlin.coroutines.CoroutineContext;

/** Kotlin's CoroutineContext. */
public interface Element2 extends CoroutineContext {
}
