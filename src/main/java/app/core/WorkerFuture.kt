// The settable future of WorkManager's CoroutineWorker that the copy of its startWork (SuspendTask case 1) completes; work 2.10 keeps none, so one is kept per worker.
package app.core

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture
import java.util.WeakHashMap

/**
 * Weak keys let a worker that is no longer referenced be collected along with its future; access
 * is synchronized on the map because WeakHashMap is not thread-safe.
 */
private val futures = WeakHashMap<CoroutineWorker, SettableFuture<ListenableWorker.Result>>()

val CoroutineWorker.future: SettableFuture<ListenableWorker.Result>
    get() = synchronized(futures) { futures.getOrPut(this) { SettableFuture.create() } }
