// kotlinx.collections.immutable's persistent vector as the SnapshotStateList copy starts from it: EMPTY is the empty PersistentList.
package app.core;

import androidx.compose.runtime.external.kotlinx.collections.immutable.ExtensionsKt;

public final class PersistentVector {
    /**
     * One shared empty list is enough, because edits on it return new lists and never change it.
     */
    public static final PersistentList EMPTY = new PersistentList(ExtensionsKt.persistentListOf());

    private PersistentVector() {
    }
}
