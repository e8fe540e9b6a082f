// The targets of the first commit's library copies that no class in the tree or in the build's libraries is known to stand for (survey: "unidentified"): only what those copies use.
package app.core

// Binding's value.
enum class BindingMode

// Holder's value.
interface Item

// ByteTag's base.
open class ByteValue(@JvmField val tag: Byte)

// ConfigProvider's value.
interface Config

// CacheFileContinuation's owner (the state machine it re-enters).
fun interface StateMachine {
    /**
     * Has a single method, so a Kotlin or Java lambda can stand for it, as for the other fun
     * interfaces below.
     */
    fun process(input: Any?, continuation: AbstractContinuation): Any?
}

// DefaultPreferences' base.
open class SingletonBase

// Defaults' registry.
class Registry

// EmptyImpl's trait and SourceWrapper's carrier.
interface Trait

interface SourceCarrier

// FlushableSink's base.
interface NodeHandle

// ListMapper's base.
interface Container

// LocaleListWrapper's list.
class LocaleData(@JvmField val value: Any)

// NoOpReference's base.
open class BaseReference(@JvmField val name: String?, @JvmField val flag: Byte)

// ProviderFactory's key.
interface ProviderKey

// SizedReference's reference.
interface Target

// The owners SuspendResultWrapper, SuspendWrapper and StepContinuation re-enter.
fun interface SuspendRunner {
    fun run(continuation: AbstractContinuation): Any?
}

fun interface WorkRunner {
    fun resume(continuation: AbstractContinuation): Any?
}

fun interface ContinuationOwner {
    fun suspendStep(first: Long, second: Long, continuation: AbstractContinuation): Any?
}

// WrappedException's kind.
interface FailureKind

// Session's releasable node.
interface RememberObserver {
    fun release()
}

// HandlerExecutor's kind 1 holder.
class HandlerHolder(@JvmField val handler: Any)

// WeakRegistry's iterators: the registry holds no elements.
class WeakRegistryIterator : Iterator<Any?> {
    /**
     * hasNext is always false, so any loop over these iterators ends before its first step.
     */
    override fun hasNext() = false

    /**
     * next always throws NoSuchElementException, as Iterator requires once hasNext is false.
     */
    override fun next(): Any? = throw NoSuchElementException()
}

// AbstractFloatList's bases.
abstract class ListBase(@JvmField val flag: Boolean)

interface MutableListLike

// ChatModelWrapper's base and its source.
interface ModelSource

/**
 * Keeps the source it was built with, and that source cannot be replaced later.
 */
open class Builder(@JvmField val source: ModelSource)

// ConstantLong's and TransitionFunction's long source.
fun interface LongProvider {
    fun get(): Long
}

// DynamicValueHolder's base.
fun interface DynamicValue {
    fun resolve(size: LocalsMap): Any?
}

// Scheduler's and ShaderAnimationFunction's packed pair (a boxed Velocity or TransformOrigin; DEFAULT the centre origin).
class PackedValue(@JvmField val value: Long) {
    companion object {
        /**
         * Packs TransformOrigin.Center's two fractions, 0.5 and 0.5, with packFloats. The first
         * goes into the high 32 bits and the second into the low, giving 0x3F0000003F000000.
         */
        @JvmField val DEFAULT = androidx.compose.ui.graphics.TransformOrigin.Center.let { androidx.compose.ui.util.packFloats(it.pivotFractionX, it.pivotFractionY) }
    }
}

// InProgressState's event.
interface GestureEvent

// OwnedNode's base and owner.
interface NodeCallbacks

interface OwnerRegistry {
    fun attach(node: Any)

    fun detach(node: Any)
}

class OwnerHost(@JvmField val registry: OwnerRegistry)

// HashPrimitiveIterator's map.
abstract class PrimitiveHashMap {
    /**
     * All three start empty: modCount and length at 0, and presenceArray as a zero-length array
     * rather than null. Its size can therefore be read, as 0, before anything is stored.
     */
    @JvmField var modCount = 0
    @JvmField var length = 0
    @JvmField var presenceArray = IntArray(0)

    abstract fun checkIsMutable()

    abstract fun removeEntryAt(index: Int)
}

// ListedNode's base and links.
interface Listable {
    fun isListed(): Boolean
}

interface NodeLink

// OnBackPressedCallbackInfo's parts.
interface BackCallback

interface OwnerHandle

open class BackEventInfo

// Codecs' savers; as a restore lambda (ProtoFields' propertyR, a value saver Compose 1.7.6 lacks) DEFAULT keeps the value as is.
class Codec(@JvmField val function: Any, @JvmField val kind: Byte) : (Any?) -> Any? {
    /**
     * Returns its argument unchanged whatever function and kind hold, so a restore through any
     * Codec keeps the saved value exactly as it was.
     */
    override fun invoke(value: Any?): Any? = value

    companion object {
        /**
         * Holds Unit as function and kind 0, built once when the companion is initialised and then
         * shared.
         */
        @JvmField val DEFAULT = Codec(Unit, 0)
    }
}

class CodecFunction(@JvmField val kind: Byte)

class ValueFactory(@JvmField val kind: Byte)

// ScaleFunction's owner: a colour space's transfer functions and its range.
fun interface DoubleConverter {
    fun convert(value: Double): Double
}

/**
 * Keeps both converters and the min and max of the range exactly as given.
 */
class ScaleOwner(
    @JvmField val fontScale: DoubleConverter,
    @JvmField val densityScale: DoubleConverter,
    @JvmField val min: Double,
    @JvmField val max: Double,
)

// CurveTo's base.
abstract class PathSegment(@JvmField val kind: Int)

// SdkAdapter's parts.
interface PlatformSupport

interface ClockSource

/**
 * The constructor is private, so instance is the only ModernClocks; the same holds for
 * LegacyClocks below.
 */
class ModernClocks private constructor() : ClockSource {
    companion object {
        @JvmField val instance = ModernClocks()
    }
}

class LegacyClocks private constructor() : ClockSource {
    companion object {
        @JvmField val instance = LegacyClocks()
    }
}

// MutatorMutex's mutator and its cancellation.
class Mutator(@JvmField val priority: androidx.compose.foundation.MutatePriority, @JvmField val job: kotlinx.coroutines.Job)

/**
 * Extends CancellationException, so coroutines take it as a cancellation rather than a failure,
 * and kind travels with it beside the message.
 */
class MutationCancellation(message: String, @JvmField val kind: Byte) : java.util.concurrent.CancellationException(message)

// SqliteCorruptionHandler's holder of the wrapped database and the open helper it loads.
class DatabaseRefHolder(@JvmField var database: Any?)

object DatabaseOpenHelper {
    /**
     * As an object it has one mode shared by every caller, which starts at 0.
     */
    @JvmField var mode = 0
}

// AttachedLifecycleObserver's source: the saved-state handle and the holder of its provider.
class AttachmentHolder(@JvmField var value: Any?)

class Attachment(@JvmField val holder: AttachmentHolder)

// PairIterator's base (an iterator over an array of alternating keys and values), its factory and entries.
abstract class ArrayIterator : Iterator<Any?> {
    @JvmField var index = 0
    @JvmField var elements: Array<Any?> = emptyArray()

    /**
     * True while index is inside elements, so with the starting empty array it is false until
     * elements is replaced.
     */
    override fun hasNext() = index < elements.size
}

interface PairFactory

/**
 * Keeps its factory with each key and value, and the key and value may both be null.
 */
class PairEntry(@JvmField val factory: PairFactory, @JvmField val key: Any?, @JvmField val value: Any?)

// ComposingRegionCommand's command type and the buffer it edits.
interface GapBuffer {
    fun length(): Int
}

abstract class EditBuffer(@JvmField val buffer: GapBuffer) {
    /**
     * Both ends start at -1, below any index of the buffer, until something assigns them.
     */
    @JvmField var compositionStart = -1
    @JvmField var compositionEnd = -1

    abstract fun setComposition(start: Int, end: Int)
}

/**
 * applyTo receives the EditBuffer to change, so one command can be applied to any buffer.
 */
interface EditCommand {
    fun applyTo(editor: EditBuffer)
}

// ShapeBorderElement's shape and node.
interface BorderShape

class ShapeBorderNode : UiNode() {
    @JvmField var shape: BorderShape? = null
    /**
     * The node has no shape and a zero radius until they are set.
     */
    @JvmField var cornerRadius = 0f
}

// NodeBinding's node, its host and the values it binds.
interface NodeSource

interface NodeState

interface LayoutContext

enum class AttachStatus { Attached, Detached }

/**
 * status is null until set, which leaves three cases for a host: unset, Attached or Detached. node
 * stays null until a BoundNode is assigned.
 */
class NodeHost {
    @JvmField var node: BoundNode? = null
    @JvmField var status: AttachStatus? = null
}

/**
 * All four references are required and can be replaced later. owner is the NodeHost whose node
 * field can point back here, though nothing in this class links the two.
 */
class BoundNode(
    @JvmField var owner: NodeHost,
    @JvmField var source: NodeSource,
    @JvmField var attachState: NodeState,
    @JvmField var layout: LayoutContext,
) : UiNode()

// DispatchedInput's dispatcher, its state (the active input and the pending dispatch), its host and the owner of the transition state.
fun interface Pending {
    fun dispatch()
}

fun interface TransitionOwner {
    fun transition(event: Any?, state: Any?)
}

/**
 * token starts at 0 and pending at null. createPending may return null for a token, which leaves
 * nothing pending.
 */
abstract class DispatchState(@JvmField val owner: TransitionOwner) {
    @JvmField var activeInput: Any? = null
    @JvmField var token = 0
    @JvmField var pending: Pending? = null

    abstract fun createPending(token: Int): Pending?
}

class Dispatchable(@JvmField val runnable: Runnable)

class InputHost(@JvmField val handler: Any)

/**
 * state and host are typed Any, so any object fits. notifyChange gets the input and what came
 * before it, and the earlier value may be null.
 */
abstract class InputDispatcher(@JvmField val state: Any, @JvmField val host: Any) {
    abstract fun notifyChange(input: DispatchedInput, previous: Any?)
}

// CacheDrawScope's copy: the draw result its onDrawWithContent makes.
class FilterImpl(@JvmField val kind: Byte, @JvmField val flag: Boolean) {
    /**
     * consumer stays null until a caller sets it.
     */
    @JvmField var consumer: Consumer? = null
}

// ContentAdapter's base, its owner and the bounds it reads; DragAnimator (ContentInViewNode's copy) reads its sides and packed size, and wraps a request's bounds (of).
class BoundsRect(@JvmField val real: androidx.compose.ui.geometry.Rect) {
    /**
     * The sides are copied once from real, and Compose's Rect is immutable, so they always match
     * it.
     */
    @JvmField val left = real.left
    @JvmField val top = real.top
    @JvmField val right = real.right
    @JvmField val bottom = real.bottom

    /**
     * Rect.size gives the width and the height, and packedValue, internal in Compose, packs both
     * into one Long: a rect 10 wide and 20 high packs 10f into the high bits and 20f into the low.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun packed(): Long = real.size.packedValue

    companion object {
        /**
         * Returns null for a null rect instead of wrapping it, so callers get a BoundsRect?
         * directly.
         */
        @JvmStatic
        fun of(real: androidx.compose.ui.geometry.Rect?) = real?.let(::BoundsRect)
    }
}

fun interface BoundsOwner {
    /**
     * bounds may return null, as may getContent below, so readers must allow for a missing
     * rectangle.
     */
    fun bounds(): BoundsRect?
}

abstract class Placeable {
    abstract fun getContent(): BoundsRect?
}

// FlowEmitter2's base.
interface EmitterBase
