// Foundation's private SkippableItem (LazyLayoutItemContentFactory.kt): a lazy item's content under its saveable key, as ComposeLambda 15 calls it; its name is not a Java name, so it is reached by reflection.
package app.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.Composer;

public final class ItemContents {
    /**
     * changed carries Compose's change bits for this call and is passed through unmodified.
     */
    public static void itemContent(LazyLayoutItemProvider provider, Object saveableStateHolder, int index, Object key, Composer composer, int changed) {
        // Calls the private composable by its exact JVM name, with arguments in its parameter
        // order.
        PrivateFields.call(LazyLayoutItemContentFactoryKt.class, "SkippableItem-JVlU9Rs", provider, saveableStateHolder, index, key, composer, changed);
    }
}
