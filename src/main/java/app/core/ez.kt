// Compose UI's ComposeViewContext (the view tag ComposeHelpers.kt's getComposeViewContext reads), a type compose-ui 1.7.6 does not have;
// a (WrappedComposition's content, ConsentPageLambda default) puts the content under its owner's locals: 1.7.6's ProvideAndroidCompositionLocals.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals

open class ez {
    /**
     * a passes the owner's real view and the resolved content to ProvideAndroidCompositionLocals;
     * the !! throws NullPointerException when slot yields null for content, and changed is
     * ignored.
     */
    fun a(owner: b7, content: Any, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composer.emit { ProvideAndroidCompositionLocals(owner.real, slot(content)!!) }
}
