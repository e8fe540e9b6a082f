// The chips under a note card (the FlowRow content NoteScreens.drawNoteDetail builds, kind 1): the reminder time while it has not fired, then the note's tags.
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class ItemContent(@JvmField val note: NoteRef, kind: Byte) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * composer must be a Compose Composer or the cast throws; Unit is returned because Function3
     * must return a value.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as Composer).emit { NoteChips(note) }
        return Unit
    }
}

@Composable
private fun NoteChips(note: NoteRef) {
    val remindAt = note.remindAt
    // The reminder chip shows only while a reminder is set and not yet delivered, so a fired
    // reminder keeps remindAt but loses its chip.
    if (remindAt != null && !note.notified) {
        Chip("⏰ " + NoteScreens.formatTimestamp(remindAt))
    }
    // Tags follow in the order tagsOf returns them, each prefixed with #.
    for (tag in NoteFormatter.tagsOf(note)) {
        Chip("#$tag")
    }
}

@Composable
private fun Chip(text: String) {
    // Colours come from packed colour longs; the chip has an 8 dp rounded background and 8 by 4 dp
    // padding.
    Text(
        text,
        Modifier.background(Color(ColorTokens.accentBackground.toULong()), RoundedCornerShape(8.dp)).padding(horizontal = 8.dp, vertical = 4.dp),
        color = Color(ColorTokens.accent.toULong()),
        style = MaterialTheme.typography.labelMedium,
    )
}
