// The app's caption: a small accent label over a screen's or a dialog's title ("Обзор событий", "Референт · ORBIS"), as the lowered code calls it (text, modifier, composer, changed).
package app.core

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object Headers {
    @JvmStatic
    fun header(text: String, modifier: Modifier?, composer: Composer, changed: Int) = composer.emit {
        Text(text, UiModifier.real(modifier), color = Color(ColorTokens.accent.toULong()), style = MaterialTheme.typography.labelMedium)
    }
}
