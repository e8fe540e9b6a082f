// Compose's LazyColumn and onSizeChanged for the frame's Java holders (FileEntryCounter.list, PointerModifiers.withHandler);
// the quota's balance refresh (RefreshAction).
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import kotlinx.coroutines.launch

/** LazyColumn(modifier, verticalArrangement, content): the arguments the lowered call gives (its defaults mask leaves the others). */
@Suppress("UNCHECKED_CAST")
fun lazyColumn(modifier: Modifier?, arrangement: Any?, content: Any, composer: Composer) {
    composer.emit {
        // A null arrangement, or one that is not Arrangement.Vertical, falls back to
        // Arrangement.Top, which is LazyColumn's own default. The content is cast to run with the
        // LazyListScope receiver, so any other lambda shape fails when the list builds its items.
        LazyColumn(UiModifier.real(modifier), verticalArrangement = (arrangement as? Arrangement.Vertical) ?: Arrangement.Top) {
            (content as (LazyListScope) -> Any?)(this)
        }
    }
}

/**
 * The handler is called with the new IntSize on first layout and on every later size change.
 * Because of the cast to (Any?) -> Any?, it receives that size as an untyped value.
 */
@Suppress("UNCHECKED_CAST")
fun onSize(modifier: Modifier?, handler: Any): ComposeModifier =
    UiModifier.wrap(UiModifier.real(modifier).onSizeChanged { (handler as (Any?) -> Any?)(it) })

/** The GigaChat balance asked again (GoshaApp.refreshBalance) with refreshing on meanwhile. */
@Suppress("UNCHECKED_CAST")
fun refreshBalance(scope: kotlinx.coroutines.CoroutineScope, refreshing: androidx.compose.runtime.MutableState<*>, app: ru.solvonia.gosha.GoshaApp) {
    // The star-projected state is cast so that true and false can be written to it.
    val flag = refreshing as androidx.compose.runtime.MutableState<Any?>
    scope.launch {
        // The flag is set inside the coroutine, so it turns on when the coroutine starts rather
        // than when refreshBalance is called.
        flag.value = true
        try {
            app.refreshBalance()
        } finally {
            // finally clears the flag on success, failure and cancellation alike, so a failed
            // refresh never leaves refreshing true.
            flag.value = false
        }
    }
}
