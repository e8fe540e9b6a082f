package app.core;

import kotlin.jvm.functions.Function2;

/**
 * A composable lambda with no parameters, (composer, changed) -> Unit, as Compose compiles
 * `@Composable () -> Unit`. The real runtime gets it through Editor.content.
 */
public interface ComposableContent extends Function2<Object, Object, Object> {
}
