package app.core;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2; BiCallback is another name for it. */
public interface TwoArgFunction extends CallableBase, Function2 {
}
