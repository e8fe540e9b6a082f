/*
 * Runs IdSetToggle twice for the note with id 2 against the selection {1}. The first run adds 2,
 * giving {1, 2}, and the second removes it, giving {1} again.
 */
package app.core

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

class IdSetToggleTest {
    @Test
    fun togglesTheNoteInTheSelection() {
        val note = NoteRef(2, "", "", "", "", 0, 0, null, false, "", "")
        val selection = mutableStateOf<Set<Long>>(setOf(1L))
        val reminder = mutableStateOf<Long?>(null)
        IdSetToggle(selection.value, note, selection, reminder).run()
        assertEquals(setOf(1L, 2L), selection.value)
        IdSetToggle(selection.value, note, selection, reminder).run()
        assertEquals(setOf(1L), selection.value)
    }
}
