/*
 * Float animation spec whose implementers supply a tick count and two value-at-time functions. As
 * a SpecProvider, it converts by wrapping itself in a VectorizedFloatSpec.
 */
package app.core;

public interface ValueSampler extends SpecProvider {
    @Override
    default VectorizedSpec toAnimationSpec(final VectorConverter converter) {
        return new VectorizedFloatSpec(this);
    }

    /**
     * Feeds the tick count from ticksOf back in as the time for valueAtTicks, with the same three
     * inputs.
     */
    default float sample(final float initial, final float target, final float velocity) {
        return this.valueAtTicks(this.ticksOf(initial, target, velocity), initial, target, velocity);
    }

    float valueAt(final long time, final float initial, final float target, final float velocity);

    float valueAtTicks(final long time, final float initial, final float target, final float velocity);

    long ticksOf(final float initial, final float target, final float velocity);
}
