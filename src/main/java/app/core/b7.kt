// Compose's AndroidComposeView (the composition's owner, internal in ui) as the lowered code types it (ConsentPageLambda default): the real view held.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.core

import androidx.compose.ui.platform.AndroidComposeView

/**
 * The internal constructor lets only this module wrap a view; real keeps the view as given.
 */
class b7 internal constructor(@JvmField internal val real: AndroidComposeView)
