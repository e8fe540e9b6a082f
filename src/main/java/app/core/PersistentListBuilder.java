// kotlinx.collections.immutable's PersistentList.Builder (as the Compose runtime ships it): a mutable list whose build gives the PersistentList.
package app.core;

import java.util.List;

public final class PersistentListBuilder {
    public final androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList.Builder builder;

    PersistentListBuilder(androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList.Builder builder) {
        this.builder = builder;
    }

    /**
     * The range is a view backed by the builder, so clearing it removes those elements from the
     * builder itself.
     */
    public List subList(int fromIndex, int toIndex) {
        return builder.subList(fromIndex, toIndex);
    }

    /**
     * Wraps the builder's current contents as a persistent list.
     */
    public PersistentList build() {
        return new PersistentList(builder.build());
    }
}
