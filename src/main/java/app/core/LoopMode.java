// Compose's RepeatMode under the mascot's name.
package app.core;

import androidx.compose.animation.core.RepeatMode;

public final class LoopMode {
    /**
     * Only Restart is exposed, and the private constructor keeps the class from being
     * instantiated.
     */
    public static final RepeatMode Restart = RepeatMode.Restart;

    private LoopMode() {
    }
}
