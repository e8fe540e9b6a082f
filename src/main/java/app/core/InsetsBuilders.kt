// androidx.core's per-SDK WindowInsetsCompat.BuilderImpl copies as WindowInsetsAnimator picks them (BaseNode = BuilderImpl34, which ObservedNode, BuilderImpl35, extends; InsetsImpl34 another name for it): all WindowInsetsCompatImplBuilder, whose real Builder picks the impl of our version by SDK.
package app.core

/**
 * The two constructors mirror the parent's: one with no state, one starting from a given
 * WindowState.
 */
open class BaseNode : WindowInsetsCompatImplBuilder {
    constructor() : super()
    constructor(state: WindowState) : super(state)
}

class InsetsImpl34(state: WindowState) : BaseNode(state)

class InsetsImpl36(state: WindowState) : ObservedNode(state)

/**
 * Like InsetsImpl30 and InsetsImplBase, adds nothing; the state goes straight to
 * WindowInsetsCompatImplBuilder.
 */
class InsetsImpl31(state: WindowState) : WindowInsetsCompatImplBuilder(state)

class InsetsImpl30(state: WindowState) : WindowInsetsCompatImplBuilder(state)

class InsetsImplBase(state: WindowState) : WindowInsetsCompatImplBuilder(state)
