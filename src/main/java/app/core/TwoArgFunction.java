package app.core;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2. */
public interface TwoArgFunction extends CallableBase, Function2 {
}
