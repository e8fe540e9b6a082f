// The targets of CalendarActionTask's library bodies that no class in the build's libraries can stand for (case 1's counter; case 11,
// ComposerImpl's movable-content insertion, whose copy drops its fourth capture; cases 12, 13 and 14, newer Compose internals; case 18's
// trace list) and FloatPairReducer's coordinates: only what those bodies use.
package app.core

import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.flow.StateFlow

// Case 1 (CounterInt, an AtomicInteger, is in Java).
fun interface ReleaseHandle {
    fun release()
}

/**
 * Holds one CounterInt, fixed at construction.
 */
class Counter(@JvmField val counter: CounterInt)

class PositionHolder(@JvmField val index: Int)

// Case 11.
interface ContentOwner

interface EditorHolder

interface StateSnapshot

interface ReadyMarker

/**
 * Both owner and flag can be reassigned, and owner may be null.
 */
class Tracker(@JvmField var owner: ContentOwner?, @JvmField var flag: Boolean)

abstract class ContentEditor(@JvmField val tracker: Tracker) {
    /**
     * holder, offsets and snapshot start null, and nothing shown here sets them.
     */
    @JvmField var holder: EditorHolder? = null
    @JvmField var offsets: IntArray? = null
    @JvmField var snapshot: StateSnapshot? = null

    abstract fun update(content: Any?, parameter: Any?)
}

// Case 12.
interface EndpointLink

interface PairedValue

interface StateValue

class FlowOwner(@JvmField val flow: StateFlow<Any?>)

class SourceScope(@JvmField val source: FlowOwner)

/**
 * All four values are fixed at construction. value and both halves of pair may be null.
 */
class CombinedFlow(val scope: SourceScope, val value: PairedValue?, val link: EndpointLink, val pair: Pair<StateValue?, PairedValue?>)

// Case 13.
fun interface EntryCollector {
    fun collect(entry: CacheEntry, ruler: FloatPairReducer)
}

class NodeRef(@JvmField val node: Any?)

/**
 * A plain HashMap that takes null keys and values.
 */
class KeyedCache : HashMap<Any?, Any?>()

class CacheOwner {
    @JvmField var cache: KeyedCache? = null
}

class CacheEntry(@JvmField val owner: CacheOwner) {
    /**
     * New entries start dirty.
     */
    @JvmField var dirty = true
}

/** FloatPairReducer's coordinates: the packed size and the position of a packed offset from another's. */
interface PairCodec {
    fun pack(): Long

    fun mixPair(source: PairCodec, offset: Long): Long
}

// Case 14.
fun interface BoundsProvider {
    fun getBounds(): Rect?
}

fun interface AnchorSource {
    fun resolve(anchor: Any?, offset: Any?, scale: Any?): BoundsProvider?
}

class AnchorConfig {
    /**
     * The default source resolves every anchor to null, so a fresh config gives no BoundsProvider
     * until source is replaced.
     */
    @JvmField var source: AnchorSource = AnchorSource { _, _, _ -> null }
    @JvmField var anchor: Any? = null
    @JvmField var offset: Any? = null
    @JvmField var scale: Any? = null
    @JvmField var version = false
    @JvmField var placeable: BoundsProvider? = null
}

fun interface NodeOwner {
    fun invalidate()
}

class MeasuredNode(@JvmField val owner: NodeOwner) {
    @JvmField var cachedSource: AnchorSource? = null
    @JvmField var cachedVersion = false
    @JvmField var cachedBounds: Rect? = null
    /**
     * Bounds start as Rect.Zero, with the cached fields empty and initialized false.
     */
    @JvmField var bounds: Rect = Rect.Zero
    @JvmField var initialized = false

    companion object {
        /**
         * One AnchorConfig is shared by every MeasuredNode. Its fields are mutable, so a change
         * through one node is seen by all of them.
         */
        @JvmField val defaultConfig = AnchorConfig()
    }
}

class UpdateHolder {
    /**
     * Starts false.
     */
    @JvmField var needsUpdate = false
}

// Case 18.
interface QueueCursor

abstract class PagedQueue {
    /**
     * Begins at 0.
     */
    @JvmField var start = 0

    abstract fun drop(count: Int)

    abstract fun indexOf(cursor: QueueCursor): Int

    abstract fun trace(child: Any?, group: Int, parent: Int?): List<Any?>
}

/**
 * key may be null; position and info are fixed at construction.
 */
class ListEntry(@JvmField val position: Int, @JvmField val info: Any?, @JvmField val key: Int?)

/**
 * hasItems is stored as given, not derived from items.
 */
class PageResult(val items: List<Any?>, val hasItems: Boolean)
