// Compose's InfiniteTransition under the mascot's name (TransitionAnimations makes and reads it).
package app.core;

import androidx.compose.animation.core.InfiniteTransition;

public final class LoopingTransition {
    /**
     * Package-private and set once, so only app.core code reaches the wrapped transition.
     */
    final InfiniteTransition real;

    LoopingTransition(InfiniteTransition real) {
        this.real = real;
    }
}
