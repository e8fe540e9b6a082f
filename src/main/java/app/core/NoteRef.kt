// The note entity (Room table "notes"); EventItem is another name for it.
package app.core

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notes")
data class NoteRef(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Long,
    @JvmField val text: String,
    @JvmField val title: String,
    @ColumnInfo(name = "formatted") @JvmField val summary: String,
    @JvmField val tags: String,
    @JvmField val createdAt: Long,
    @JvmField val updatedAt: Long,
    @JvmField val remindAt: Long?,
    @ColumnInfo(name = "reminded") @JvmField val notified: Boolean,
    @ColumnInfo(name = "audioFile") @JvmField val fileName: String,
    @ColumnInfo(name = "eventKey") @JvmField val iconRes: String,
)

/**
 * A typealias, so EventItem and NoteRef are one type and mix freely.
 */
typealias EventItem = NoteRef
