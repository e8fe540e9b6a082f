// Compose's ProvideAndroidCompositionLocals (a composition's content under its owner's locals, internal in ui; ConsentPageLambda default) under its short name.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals

class ez {
    fun a(owner: b7, content: Any, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composer.emit { ProvideAndroidCompositionLocals(owner.real, slot(content)!!) }
}
