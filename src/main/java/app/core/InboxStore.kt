// Another name for ru.solvonia.gosha.data.Inbox (ActionRunnable's); app.core.Inbox is a subtype.
package app.core

import android.content.Context

/**
 * Open so Inbox can extend it; the context passes straight through.
 */
open class InboxStore(context: Context) : ru.solvonia.gosha.data.Inbox(context)
