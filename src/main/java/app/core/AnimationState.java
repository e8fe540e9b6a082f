// Kotlin's Ref.FloatRef that SnapFlingBehavior's animateDecay/animateWithTarget share with their frame lambdas (AnimationStep): the value consumed so far, lastValue its element.
package app.core;

public final class AnimationState {
    public float lastValue;
}
