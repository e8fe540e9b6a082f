// Compose's SubcomposeLayoutState under its short name, with its node setters (c setRoot, d setCompositionContext, e setMeasurePolicy).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.ui.layout.SubcomposeLayoutState

typealias oq2 = SubcomposeLayoutState

/**
 * Each getter returns the state's own setter object typed as Any, so callers must cast it before
 * use.
 */
val SubcomposeLayoutState.c: Any get() = setRoot

val SubcomposeLayoutState.d: Any get() = setCompositionContext

val SubcomposeLayoutState.e: Any get() = setMeasurePolicy

/** SubcomposeLayout's side effect (kind 20): the state recomposes its children. */
class zk1(private val state: SubcomposeLayoutState, @Suppress("UNUSED_PARAMETER") kind: Byte) : Lambda0 {
    override fun invoke(): Any {
        // forceRecomposeChildren makes every subcomposed child recompose at the next measure, even
        // when its inputs are unchanged.
        state.forceRecomposeChildren()
        return Unit
    }
}
