package app.core;

import kotlin.coroutines.Continuation;

/** Kotlin's Continuation, as the lowered code types it. */
public interface AnyContinuation extends Continuation {
}
