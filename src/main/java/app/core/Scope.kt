// The coroutine scope a suspend lambda runs in (Scope), and Glance's receiver copy as DayRangeLoader calls it (Receiver, with its scope-receiver members called with the scope first).
package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope

typealias Scope = CoroutineScope

typealias Receiver = GlanceWidgetReceiver

/**
 * Pure forwarding: the scope becomes the receiver of the member updateAll, and context and ids
 * pass through unchanged.
 */
suspend fun GlanceWidgetReceiver.updateAll(scope: CoroutineScope, context: Context, ids: IntArray) = scope.updateAll(context, ids)

/**
 * Forwards the same way, to the member updateEach.
 */
suspend fun GlanceWidgetReceiver.updateEach(scope: CoroutineScope, context: Context, ids: IntArray) = scope.updateEach(context, ids)
