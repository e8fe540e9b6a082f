// Another name for ru.solvonia.gosha.data.Inbox, the one GoshaApp builds.
package app.core

import android.content.Context

/**
 * Adds no members; the context passes straight up to InboxStore.
 */
class Inbox(context: Context) : InboxStore(context)
