// The settings section "Связь с разработчиком" (kind 3): a line and the button that opens the feedback screen.
package app.core

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import ru.solvonia.gosha.GoshaApp

class ContactSectionContent(@Suppress("UNUSED_PARAMETER") app: GoshaApp, private val onOpenContact: Lambda0, @Suppress("UNUSED_PARAMETER") kind: Byte) :
    Function3<Any?, Any?, Any?, Any?> {
    /**
     * Only the composer argument is used, cast to Composer, so anything else throws
     * ClassCastException; scope and changed are ignored.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as Composer).emit {
            Text("Идея, ошибка или вопрос — напишите разработчику.", color = AppColors.TextMuted, style = MaterialTheme.typography.bodySmall)
            // Every click calls onOpenContact, and the app and kind arguments take no part in what
            // is drawn.
            SecondaryButton("Написать разработчику", { onOpenContact.invoke() })
        }
        return Unit
    }
}
