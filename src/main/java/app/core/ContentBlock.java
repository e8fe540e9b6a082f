// A composable content lambda of no argument as UiStateAction kind 3 types it: render calls it with the composer.
package app.core;

import kotlin.jvm.functions.Function2;

public interface ContentBlock extends Function2, CallableBase {
    default Object render(Editor composer, int changed) {
        // Calls Function2.invoke with the composer first and changed boxed as the second argument.
        return invoke(composer, changed);
    }
}
