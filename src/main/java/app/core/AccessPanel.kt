// The access-blocked panel (UiStateAction kind 1) in its plainest form: the cloud's message for the status, the retry, the notes' Markdown export (LauncherAction 0); AppComposables.accessPanel is its Java name and ComposeLambda 1 its restart.
package app.core

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import ru.solvonia.gosha.GoshaApp

@Composable
fun AccessPanel(status: Access, retry: ClickAction) {
    val app = LocalContext.current.applicationContext as GoshaApp
    val cloud by app.cloud.state.collectAsState()
    // Keyed on the cloud's message: a new message rebuilds the holder and drops any value set in
    // it since.
    val message = remember(cloud.message) { MutableValueState(cloud.message) }
    // Starts empty and survives recomposition.
    val error = remember { MutableValueState(null) }
    // The notes flow is made once; until it emits, notes is an empty list, so an early export
    // writes an empty list.
    val notes by remember { app.notes.getNotes() }.collectAsState(emptyList())
    // notes is read when the file is picked, so the export holds the list current at that moment;
    // a cancelled picker (null uri) or a null stream writes nothing, and use closes the stream.
    val exporter = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/markdown")) { uri ->
        if (uri != null) app.contentResolver.openOutputStream(uri)?.use {
            it.write(MarkdownExporter.exportToMarkdown(MarkdownExporter.INSTANCE, notes).toByteArray())
        }
    }
    Column(Modifier.padding(24.dp)) {
        // The action is called as a two-argument lambda: the composer wrapped as an Editor, and 0
        // as its change flags.
        @Suppress("UNCHECKED_CAST")
        (UiStateAction(status, retry, PermissionCallback(exporter), message, error) as (Any?, Any?) -> Any?).invoke(Editor.of(currentComposer), 0)
    }
}
