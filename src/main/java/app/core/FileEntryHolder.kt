// What the quota card shows: the stored balance per model (null when none was reported), the tokens spent and whether a reset date was typed in.
package app.core

class FileEntryHolder(
    @JvmField val buckets: List<ObjectParser>?,
    @JvmField val usedToday: Long,
    @JvmField val usedMonth: Long,
    /** A reset date was typed in (the quota card offers to drop it). */
    @JvmField val customResetDate: Boolean = false,
)
