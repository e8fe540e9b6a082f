// Kotlin's Function1 (Consumer) as the suspend block ActionRunnable's kind 20 launches: SuspendTask case 16 commits it by calling it with its continuation.
package app.core

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

typealias Committer = Consumer

/**
 * Hands the caller's continuation straight to invoke; invoke's return value, COROUTINE_SUSPENDED
 * or a result, decides whether the caller suspends.
 */
suspend fun Committer.commit(): Any? = suspendCoroutineUninterceptedOrReturn { invoke(it) }
