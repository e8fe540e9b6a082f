// Compose's listSaver(save, restore) under the name the date picker gives it.
package app.core;

import androidx.compose.runtime.saveable.ListSaverKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Providers {
    private Providers() {
    }

    /**
     * save turns the value into a list and restore rebuilds it from that list; listSaver joins the
     * two, and StateSaver wraps the result.
     */
    public static StateSaver rememberValues(Function2 save, Function1 restore) {
        return new StateSaver(ListSaverKt.listSaver(save, restore));
    }
}
