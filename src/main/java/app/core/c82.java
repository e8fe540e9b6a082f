// Kotlin's Ref.FloatRef under its short name (its element is e): the scrolled distance so far in animateScrollBy's step (ConsentPageLambda kind 15).
package app.core;

public final class c82 {
    /**
     * Starts at 0f; sharing one instance lets a lambda update the value in place.
     */
    public float e;
}
