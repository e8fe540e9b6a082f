// The scope the settings' "Отозвать и удалить" runs in (ScreenLambda's default kind; CompositionCoroutineScope is one): revoke deletes the notes, the settings
// and the stored keys, then runs onDone (back to the consent page).
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.solvonia.gosha.GoshaApp

interface RevokeTarget : CoroutineScope

fun revoke(target: RevokeTarget, app: GoshaApp, onDone: ClickAction) {
    target.launch {
        app.notes.clearCache()
        // commit blocks until written, unlike apply, so both preference files are cleared on disk
        // before onDone, and the blocking happens on the context target uses.
        app.settings.prefs.edit().clear().commit()
        app.secrets.prefs.edit().clear().commit()
        // onDone always runs on the main dispatcher, whatever context the launch used.
        withContext(Dispatchers.Main) { onDone.run() }
    }
}
