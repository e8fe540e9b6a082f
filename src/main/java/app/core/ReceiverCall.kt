// A widget broadcast as GlanceWidgetReceiver describes it before running it: ReceiverCall for one widget (kind 0 an action with its key, 1 new options), ReceiverIdsCall for several (mode 1 update, 0 delete).
package app.core

import android.content.Context

/**
 * Describes one widget call without running it; receiver is the GlanceWidgetReceiver that will run
 * it.
 */
class ReceiverCall(
    @JvmField val kind: Int,
    @JvmField val appWidgetId: Int,
    @JvmField val receiver: GlanceWidgetReceiver,
    @JvmField val argument: Any,
)

/**
 * Carries every widget id named by one broadcast, all handled under the same mode.
 */
class ReceiverIdsCall(
    @JvmField val receiver: GlanceWidgetReceiver,
    @JvmField val appWidgetIds: IntArray,
    @JvmField val mode: Int,
)

/**
 * Whether the call was already dealt with elsewhere. Nothing in the app takes a widget broadcast
 * over (Glance's receiver runs every one), so the receiver always runs it itself.
 */
@Suppress("UNUSED_PARAMETER")
fun isHandled(context: Context, call: Any): Boolean = false
