// The notes screen's model: the app, the message and processing flag it shows, voice audio kept beside the notes, and the subscription.
package app.core

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.solvonia.gosha.GoshaApp

/**
 * MainViewModel's hasSubscription and showMessage are backed here by the cloud state's premium
 * flag and the message flow.
 */
class NotesViewModel(@JvmField val app: GoshaApp) : AndroidViewModel(app), MainViewModel {
    /**
     * container is the same app object as app, so both names reach one instance.
     */
    @JvmField val container = app
    /** The resolver the meeting parts are saved to Downloads through (BackgroundAction state 9). */
    @JvmField val base = app.contentResolver
    /**
     * A null value means no message is shown. showMessage replaces it, and setting the same text
     * twice emits once, because StateFlow skips equal values.
     */
    @JvmField val message = MutableStateFlow<String?>(null)
    @JvmField val processing = MutableStateFlow(false)

    /** Copies a recording into the notes' voice folder, where a note's audioFile names it. */
    fun saveAudio(file: File, name: String): File = file.copyTo(File(app.filesDir, "voice/$name"), overwrite = true)

    /**
     * Reads the cloud state's current value without collecting it, so each call returns a snapshot
     * of the premium flag.
     */
    fun isSubscribed() = app.cloud.state.value.premium

    override fun hasSubscription() = isSubscribed()

    override fun showMessage(text: String) {
        message.value = text
    }

    /** Deletes the note and its audio file. */
    fun deleteNote(id: Long) {
        // The deletion runs in viewModelScope, so this returns before the file is gone. Clearing
        // the model cancels the scope, which can stop a deletion still in progress.
        viewModelScope.launch { app.notes.deleteNoteFile(id) }
    }

    fun setProcessing(on: Boolean) {
        processing.value = on
    }
}
