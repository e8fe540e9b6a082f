// The targets and callbacks of SuspendTask's library bodies that no class in the tree or in the libraries is known to stand for: only what those bodies use.
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A suspend function run with the scope it executes in; ProducerBlock adapts one to a lambda.
 */
typealias ScopedSource = suspend (CoroutineScope) -> Any?
typealias ScopeBlock = ProducerBlock
typealias StateCollector = ItemCollector

abstract class Reader {
    abstract fun clear()
}

interface SessionHandle

/**
 * A single-method interface, so a Kotlin lambda returning a Flow can stand for it.
 */
fun interface FlowSource {
    fun flow(): Flow<Any?>
}

fun interface UpdateSource {
    fun updates(): Flow<Any?>
}

interface CollectingNode {
    val state: FlowSource
}

interface StatusMonitor {
    val source: UpdateSource
}

interface ProgressObserver {
    val source: UpdateSource
}

interface ProducerHost {
    val source: ScopedSource
}

interface AnimationHolder {
    val animation: Any
}

interface PendingRequest {
    suspend fun execute(argument: Any?): Any?
}

interface Stoppable {
    suspend fun stop(): Any?
}

interface PreparedAction {
    suspend fun run(): Any?
}

interface PreparedTask {
    val resource: CoroutineContext
    val action: PreparedAction
}

interface Refresher {
    suspend fun refresh(): Any?
}

interface Updater2 {
    suspend fun update(): Any?
}

object RequestRunner {
    /**
     * Suspends while the request runs and returns its result unchanged.
     */
    suspend fun execute(request: PendingRequest, argument: Any?) = request.execute(argument)
}

/** kotlinx's ensureActive: throws when the context's job is no longer active. */
object Guards {
    /**
     * A context with no Job always passes; otherwise the error thrown is a CancellationException.
     */
    fun ensure(context: CoroutineContext) = context.ensureActive()
}

/** kotlinx's coroutineScope. */
object ScopeFunctions {
    /**
     * Returns only after block and every child it launched complete; a failing child cancels the
     * others and its failure is rethrown.
     */
    suspend fun <R> runInScope(block: suspend CoroutineScope.() -> R) = coroutineScope(block)
}

/** The block run in a new scope: it runs its source there. */
class ProducerBlock(
    private val source: ScopedSource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Suspends until source finishes in the given scope and returns its result.
     */
    override suspend fun invoke(scope: CoroutineScope) = source(scope)
}

/** A flow collector that keeps each value in the first holder it captured (the rest are the copy's owner and kind number). */
class ItemCollector(private vararg val captured: Any?) : FlowCollector<Any?> {
    /**
     * captured[0] must be a Ref.ObjectRef; each emit overwrites the last, so after collection it
     * holds the final value.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (captured[0] as Ref.ObjectRef<Any?>).element = value
    }
}
