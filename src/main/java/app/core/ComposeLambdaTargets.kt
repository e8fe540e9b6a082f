// What ComposeLambda's cases 3 and 19 use that no class in the tree or in the libraries is known to stand for (nothing in the tree builds those cases; the first commit holds neither the list case 3 prunes nor the header actions case 19 draws): declared from their use only.
package app.core

import android.content.Context

/** Case 3: the keys that stay. */
class EntryFilter(@JvmField val keys: Set<Any?>)

/** Case 3: an entry under its key. */
class Entry(@JvmField val entryKey: Any?) {
    /** ActionDispatcher 23: the values put on an entry and its size; nothing in the tree sets them. */
    @JvmField val values = HashMap<Any?, Any?>()
    /**
     * Starts null, and as a plain var any caller may replace it.
     */
    var size: PackedSize? = null

    /**
     * A second put under the same key replaces the first value, and the HashMap accepts null keys
     * and values.
     */
    fun put(key: Any?, value: Any?) {
        values[key] = value
    }
}

/** Case 3: the list an entry leaves, and where each removal is announced. */
abstract class EntryList(@JvmField val updates: UpdateSink) {
    /**
     * Receives the index and the entry together; the updates sink given at construction stays
     * fixed for the list's life.
     */
    abstract fun remove(index: Int, entry: Entry)
}

/**
 * A fun interface, so a Kotlin lambda of one value can stand in for a sink.
 */
fun interface UpdateSink {
    fun emit(value: Any?)
}

/** Case 19's first header click (kind 3); its body is not in the first commit. */
class OpenAction(@JvmField val context: Context, @JvmField val kind: Byte) : ClickAction {
    override fun run(): Any = Unit
}

/** Case 19's second header click (kind 2); its body is not in the first commit. */
class ComponentAction(@JvmField val component: NotesViewModel, @JvmField val kind: Byte) : ClickAction {
    override fun run(): Any = Unit
}
