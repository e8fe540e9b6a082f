// What ActionTask's library bodies and StateHolder use that no class in the tree or in the build's libraries is known to stand for (the survey's no-op and predicate lambdas; nothing in the tree builds those kinds): declared from their use only; and DeferredDescriptor (kotlinx's deferred descriptor), StateMutex (Mutex) and ScopedBlock (the body StateHolder.runScoped runs in a coroutine scope, which the first commit does not hold: the consumer runs under the holder's lock).
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.coroutines.Continuation

interface ContentScope

fun interface Resolvable {
    fun resolved(): Any?
}

interface InputEvent

interface FeatureEntry

object TypeRegistry {
    /**
     * Always empty, so every lookup gives null.
     */
    @JvmField val ENTRIES: Map<Any?, Any?> = emptyMap()
}

class NumberPair(@JvmField val first: Int, @JvmField val second: Int)

class SizePair(@JvmField val width: Int, @JvmField val height: Int)

object EmptyListRef {
    @JvmField val INSTANCE: List<Any?> = emptyList()
}

interface SemanticsConfig

interface TextScope

@OptIn(kotlinx.serialization.SealedSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
class DeferredDescriptor(supplier: DescriptorSupplier) : SerialDescriptor by ClassDescriptorBuilder.defer(supplier)

class StateMutex : Mutex()

/**
 * Runs the consumer as a suspend function of no argument while holding holder.channel's lock, so
 * blocks on the same holder run one at a time; the scope argument is not read, and the consumer's
 * result is returned.
 */
class ScopedBlock(private val holder: StateHolder, private val consumer: Consumer, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = holder.channel.withLock { (consumer as suspend () -> Any?).invoke() }
}
