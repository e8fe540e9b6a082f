/*
 * Dispatches to the receiver: mode 0 passes all ids to updateAll in one call, and any other mode
 * uses updateEach.
 */
package app.core

import android.content.Context

class DayRangeLoader(
    private val receiver: Receiver,
    private val context: Context,
    private val ids: IntArray,
    private val mode: Byte,
) {
    suspend operator fun invoke(scope: Scope) {
        if (mode.toInt() == 0) {
            receiver.updateAll(scope, context, ids)
        } else {
            receiver.updateEach(scope, context, ids)
        }
    }
}
