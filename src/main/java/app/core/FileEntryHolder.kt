// What the quota card shows: the stored balance per model (null when none was reported) and the tokens spent.
package app.core

class FileEntryHolder(
    @JvmField val buckets: List<ObjectParser>?,
    @JvmField val usedToday: Long,
    @JvmField val usedMonth: Long,
)
