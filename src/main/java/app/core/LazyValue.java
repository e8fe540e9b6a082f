package app.core;

import kotlin.Lazy;

/** Kotlin's Lazy: a value computed on first read. */
public interface LazyValue extends Lazy {
}
