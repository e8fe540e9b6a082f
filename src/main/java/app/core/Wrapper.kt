// Compose's CacheDrawModifierNode as ProgressNode delegates to it with CacheDrawScope's copy (app.core.CacheDrawScope): each cache build hands the copy the real cache parameters and runs the builder on it; the content is drawn through the draw result it set (its filter), or as it is.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core

import androidx.compose.ui.draw.CacheDrawModifierNode
import androidx.compose.ui.node.DelegatingNode

class Wrapper(scope: CacheDrawScope, builder: Consumer) : DelegatingNode() {
    init {
        delegate(
            CacheDrawModifierNode {
                // Must come before the builder runs, so the builder sees this build's size,
                // density and layout direction through scope.source.
                scope.source = cacheParams
                builder.invoke(scope)
                // The filter is read at draw time, not at cache-build time; if the builder left no
                // filter or no consumer, the content is drawn unchanged.
                onDrawWithContent { scope.filter?.consumer?.invoke(this) ?: drawContent() }
            },
        )
    }
}
