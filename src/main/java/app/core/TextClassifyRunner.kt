/*
 * Packs two suspend jobs into one class: classifying text with a TextClassifier, or animating a
 * drag with a spring from 0 to an offset derived from timeout. The constructor used sets variant
 * and fills the shared Any-typed fields. invoke then casts both those fields and its argument back
 * to the types for that variant, so a mismatched argument fails with ClassCastException.
 */
package app.core

import android.view.textclassifier.TextClassifier

internal class TextClassifyRunner : suspend (Any) -> Unit {

    // 0: text classification, 1: scroll animation
    private val variant: Byte
    private val classifier: Any
    private val target: Any
    private val timeout: Long

    constructor(timeout: Long, text: CharSequence, classifier: SelectionClassifier) {
        variant = 0
        this.classifier = classifier
        target = text
        this.timeout = timeout
    }

    constructor(state: OffsetSource, timeout: Long, target: DragTarget) {
        variant = 1
        classifier = state
        this.timeout = timeout
        this.target = target
    }

    /**
     * Any variant other than 0 takes the animation path.
     */
    override suspend fun invoke(kind: Any) {
        when (variant.toInt()) {
            0 -> {
                val textClassifier = kind as TextClassifier
                (classifier as SelectionClassifier).classify(target as CharSequence, timeout, textClassifier)
            }
            else -> {
                val state = classifier as OffsetSource
                val scope = kind as ScrollingScope
                val distance = state.offsetFor(timeout)
                val dragTarget = target as DragTarget
                val onStep = DragStep(dragTarget, state, scope, 15)
                val spec = springSpec()
                val converter = floatConverter
                val initialValue = 0.0f
                val targetValue = distance
                val initialVelocity = 0.0f
                val toVector = converter.toVector
                // The velocity vector comes from converting 0; if that yields null, a fresh vector
                // shaped like the initial value is used.
                val velocityVector = toVector(initialVelocity) ?: toVector(initialValue).newInstance()
                val animation = TargetAnimation(spec, converter, initialValue, targetValue, velocityVector)
                runAnimation(
                    AnimState(converter, initialValue, velocityVector),
                    animation,
                    Long.MIN_VALUE,
                    FrameStep(onStep, 2),
                )
            }
        }
    }
}
