// Compose's PointerInputScope under the name BackgroundAction's state 6 (Compose foundation's detectDownAndDragGesturesWithObserver) types it.
package app.core;

import androidx.compose.ui.input.pointer.PointerInputScope;

public interface ContextHolder4 extends PointerInputScope {
}
