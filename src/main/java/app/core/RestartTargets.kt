// The targets of the first commit's restart lambdas that no class in the tree or in the build's libraries is known to stand for:
// only what those lambdas use. The composables' bodies are not in the first commit and nothing in the tree builds these lambdas,
// so they draw nothing.
package app.core

import androidx.compose.runtime.Composer

// ComposedText's label position (Material3 1.4's TextFieldLabelPosition; 1.3.1's decoration box has none).
interface ParagraphSpec

// TransitionFunction's last parameter; EventSyncFunction's second.
interface PaintTarget

// EventSyncFunction's other parameters (the composable it restarts takes a NestedScrollConnection, Scheduler, among them).
interface EventSource

/**
 * EventMapper, SyncConfig and SyncCallback declare no members, so they serve only as parameter
 * types that any class can implement.
 */
interface EventMapper

interface SyncConfig

interface SyncCallback

// The composable TransitionFunction restarts.
object TransitionRunner {
    /**
     * All nine parameters, composer and changed included, are accepted and ignored, so a call
     * neither reads the composer nor emits anything into it and returns at once.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun run(
        source: LongProvider?, reverse: Boolean, spec: MotionSpec?, include: Boolean, color: Long, size: Float, target: PaintTarget?,
        composer: Composer, changed: Int,
    ) {
    }
}

// The composable DualModeTask 1 restarts.
object SpringHelpers {
    /**
     * Like TransitionRunner.run, animate has an empty body, so it starts no animation and calls
     * neither ClickAction nor the content function.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun animate(
        first: MotionSpec?, second: MotionSpec?, third: MotionSpec?, content: SuspendFunction?, flag: Boolean, action: ClickAction?,
        secondAction: ClickAction?, composer: Composer, changed: Int,
    ) {
    }
}
