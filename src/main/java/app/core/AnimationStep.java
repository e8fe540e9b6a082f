/*
 * Per-frame animation callback: each accept call wraps the incoming Compose AnimationScope and
 * forwards the movement since the last frame to the consumer. The FloatRef is shared across
 * frames, so frames must arrive in order. Mode 0 hands the whole difference to
 * AnimationUtils.applyDelta; any other mode runs it through the decay function itself.
 */
package app.core;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

/**
 * One animation frame. It feeds the change since state.element to the callback and stops the
 * scope once the limit is hit.
 */
public final class AnimationStep implements Consumer {
    public final byte mode;

    public final float velocity;
    public final Ref.FloatRef state;
    public final DecayFunction decay;
    public final Consumer callback;

    public AnimationStep(float velocity, Ref.FloatRef endState, DecayFunction onDelta, Consumer onAnimationDelta, byte mode) {
        this.mode = mode;
        this.velocity = velocity;
        state = endState;
        decay = onDelta;
        callback = onAnimationDelta;
    }

    @Override
    public final Object accept(Object obj) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Consumer callback = this.callback;
        DecayFunction decay = this.decay;
        Ref.FloatRef state = this.state;
        float velocity = this.velocity;
        AnimationScope scope = new AnimationScope((androidx.compose.animation.core.AnimationScope)obj);
        switch(mode){
            case 0:{
                // Once the value's magnitude reaches |velocity|, this frame is the last one: the
                // remainder up to the clamped target is applied and the scope is stopped. Example:
                // element 80, value 50 and velocity 100 keep the animation running and forward
                // -30.
                if(Math.abs(((Number)scope.valueState.getValue()).floatValue()) >= Math.abs(velocity)) {
                    float clampedTarget = AnimationUtils.clampTarget(((Number)scope.valueState.getValue()).floatValue(), velocity);
                    AnimationUtils.applyDelta(scope, decay, callback, clampedTarget - state.element);
                    scope.stop();
                    state.element = clampedTarget;
                    return unit;
                }
                AnimationUtils.applyDelta(scope, decay, callback, ((Number)scope.valueState.getValue()).floatValue() - state.element);
                state.element = ((Number)scope.valueState.getValue()).floatValue();
                return unit;
            }
            default:{
                float clampedTarget = AnimationUtils.clampTarget(((Number)scope.valueState.getValue()).floatValue(), velocity);
                float delta = clampedTarget - state.element;
                float remaining;
                try {
                    remaining = decay.compute(delta);
                } catch (CancellationException cancelled) {
                    scope.stop();
                    remaining = 0f;
                }
                callback.accept(remaining);
                // Stops when the decay left more than half a unit unconsumed or when clamping
                // moved the value. Example: delta 10 and remaining 9 give 1 > 0.5, so the scope
                // stops and element grows by 9.
                if(Math.abs(delta-remaining) > 0.5f || clampedTarget != ((Number)scope.valueState.getValue()).floatValue()){
                    scope.stop();
                }
                // element advances only by the consumed amount.
                state.element+=remaining;
                return unit;
            }
        }
    }
}
