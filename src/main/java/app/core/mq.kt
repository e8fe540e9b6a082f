// kotlinx-coroutines' CancellableContinuationImpl (mq, made as mq(mode, delegate)) and DispatchedContinuation (ta0) under their short names,
// with what ComposeHelpers.kt's copy of getOrCreateCancellableContinuation reads: the Unsafe offsets of their volatile fields (ta0's
// reusable continuation l, mq's state l and decision j), n() detachChild, kx CompletedContinuation (d its idempotentResume), f3.e Active,
// ig.a the Unsafe.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
    "EXPOSED_RECEIVER_TYPE", "UNCHECKED_CAST")

package app.core

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CompletedContinuation
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlin.coroutines.Continuation
import sun.misc.Unsafe

/**
 * These aliases are the library classes themselves, so Unsafe offsets taken from them apply to the
 * real instances.
 */
typealias mq = CancellableContinuationImpl<*>

typealias ta0 = DispatchedContinuation<*>

typealias kx = CompletedContinuation<*>

/**
 * The arguments arrive as mode then delegate, but the constructor takes delegate then mode, so
 * they are swapped here; the unchecked cast accepts any continuation.
 */
fun mq(mode: Int, delegate: AnyContinuation): mq = CancellableContinuationImpl(delegate as Continuation<Any?>, mode)

/**
 * Each offset is looked up again on every read rather than cached, and getDeclaredField throws
 * NoSuchFieldException if the library's field name differs.
 */
val DispatchedContinuation<*>.l: Long get() = ig.offset(DispatchedContinuation::class.java, "_reusableCancellableContinuation\$volatile")

val CancellableContinuationImpl<*>.l: Long get() = ig.offset(CancellableContinuationImpl::class.java, "_state\$volatile")

val CancellableContinuationImpl<*>.j: Long get() = ig.offset(CancellableContinuationImpl::class.java, "_decisionAndIndex\$volatile")

/**
 * n releases the handle that links this continuation to its parent job's cancellation.
 */
fun CancellableContinuationImpl<*>.n() = detachChild()

val CompletedContinuation<*>.d: Any? get() = idempotentResume

object f3 {
    /**
     * Active is the state a continuation holds before it is resumed or cancelled.
     */
    @JvmField
    val e: Any = kotlinx.coroutines.Active
}

object ig {
    @JvmField
    val a: Unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").let { it.isAccessible = true; it.get(null) as Unsafe }

    fun offset(owner: Class<*>, field: String): Long = a.objectFieldOffset(owner.getDeclaredField(field))
}
