// The GigaChat section without a saved key: the three steps to get an Authorization Key and the paste button (disabled while a check runs).
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

object StatusBanner {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun render(kind: Int, onPaste: Function0<*>, composer: Composer, busy: Boolean) = composer.emit {
        // The three steps and the button stack in one Column in the order shown, each step in
        // bodySmall with the secondary text colour.
        Column {
            Text("1. Откройте developers.sber.ru и войдите в GigaChat API для физлиц.", color = AppColors.TextSecondary, style = MaterialTheme.typography.bodySmall)
            Text("2. Скопируйте Authorization Key значком копирования.", color = AppColors.TextSecondary, style = MaterialTheme.typography.bodySmall)
            Text("3. Вернитесь сюда и вставьте ключ.", color = AppColors.TextSecondary, style = MaterialTheme.typography.bodySmall)
            // While busy is true the label reads "Проверяем…" and the button is disabled, so a
            // second paste cannot start another check; once busy turns false the paste label and
            // the click return.
            PrimaryButton(if (busy) "Проверяем…" else "Вставить ключ из буфера", onPaste as () -> Unit, enabled = !busy)
        }
    }
}
