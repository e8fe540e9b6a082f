// A composable content lambda of one argument as UiStateAction kind 3 types it: render calls it with the argument and the composer.
package app.core;

import kotlin.jvm.functions.Function3;

public interface ContentSlot extends Function3 {
    default Object render(Object argument, Editor composer, int changed) {
        // Calls Function3.invoke in the order argument, composer, changed, with changed boxed to
        // Integer.
        return invoke(argument, composer, changed);
    }
}
