// Compose's LazyColumn and onSizeChanged for the frame's Java holders (FileEntryCounter.list, PointerModifiers.withHandler).
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged

/** LazyColumn(modifier, verticalArrangement, content): the arguments the lowered call gives (its defaults mask leaves the others). */
@Suppress("UNCHECKED_CAST")
fun lazyColumn(modifier: Modifier?, arrangement: Any?, content: Any, composer: Composer) {
    composer.emit {
        LazyColumn(UiModifier.real(modifier), verticalArrangement = (arrangement as? Arrangement.Vertical) ?: Arrangement.Top) {
            (content as (LazyListScope) -> Any?)(this)
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun onSize(modifier: Modifier?, handler: Any): yk1 =
    UiModifier.wrap(UiModifier.real(modifier).onSizeChanged { (handler as (Any?) -> Any?)(it) })
