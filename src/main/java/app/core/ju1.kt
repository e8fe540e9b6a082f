// Compose's verticalScroll (B) and rememberScrollState (v) under their short names; o, p, q, r are the titles and texts of the settings' two confirm dialogs (delete all notes, revoke consent), which the first commit calls but does not hold.
package app.core

import androidx.compose.foundation.ScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ju1 {
    /**
     * state holds the scroll position, so the same ScrollState, normally the one v remembers, must
     * be passed on every recomposition.
     */
    @JvmStatic
    fun B(modifier: Modifier?, state: ScrollState): ComposeModifier = Modifiers.verticalScroll(modifier, state)

    /**
     * The state is remembered in the composer, so the position survives recomposition but is lost
     * when this point leaves the composition.
     */
    @JvmStatic
    fun v(composer: Composer): ScrollState = Modifiers.rememberScroll(composer)

    /**
     * Keys -1 to -4 keep the four lambdas apart; each lambda ignores its int argument and emits a
     * single Text.
     */
    @JvmField
    val o = ComposableLambdaRef(-1, false, { c: Composer, _: Int -> c.emit { Text("Удалить все заметки?") } })

    @JvmField
    val p = ComposableLambdaRef(-2, false, { c: Composer, _: Int -> c.emit { Text("Все заметки будут удалены с устройства.") } })

    @JvmField
    val q = ComposableLambdaRef(-3, false, { c: Composer, _: Int -> c.emit { Text("Отозвать согласие?") } })

    @JvmField
    val r = ComposableLambdaRef(-4, false, { c: Composer, _: Int -> c.emit { Text("Ваши данные будут удалены с устройства, приложение вернётся к началу.") } })
}
