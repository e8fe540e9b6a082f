/*
 * Works through a shared TransitionController to apply or resolve layer transforms for a
 * transition. While the controller is active, its overrides can replace the animated alpha, scale
 * and origin, and the values actually applied are written back into the controller, where the
 * scale also feeds a SampleTracker. For the exit phase, origin resolution falls back to the
 * transform origin last stored on the controller.
 */
package app.core;

import androidx.compose.runtime.State;
import app.core.ui.LayerScope;
import kotlin.Unit;

/**
 * One lambda with two bodies chosen by mode. Mode 0 applies alpha, scale and origin to a LayerScope;
 * mode 1 maps a transition phase to an origin.
 */
public final class ShaderAnimationFunction extends LambdaBase implements Consumer {
    /**
     * Shared by both modes; mode 0 writes alpha, scale, transformOrigin and scaleTracker into it.
     */
    public final TransitionController controller;
    /**
     * In mode 0, startValue, endValue and extraValue hold optional State values for alpha, scale
     * and origin; in mode 1 they hold a PackedValue origin, an EnterSpec and an ExitSpec.
     */
    public final Object extraValue;
    public final Object endValue;
    public final Object startValue;
    public final byte mode;

    public ShaderAnimationFunction(TransitionController controller, ValueAnimation startValue, ValueAnimation endValue, ValueAnimation extraValue) {
        super(1);
        this.controller = controller;
        this.startValue = startValue;
        this.endValue = endValue;
        this.extraValue = extraValue;
        this.mode = 0;
    }

    public ShaderAnimationFunction(PackedValue startValue, EnterSpec endValue, ExitSpec extraValue, TransitionController controller) {
        super(1);
        this.startValue = startValue;
        this.endValue = endValue;
        this.extraValue = extraValue;
        this.controller = controller;
        this.mode = 1;
    }


    @Override
    public final Object invoke(Object input) {
        TransitionController controller = this.controller;

        switch (mode) {
            case 0: {
                LayerScope layer = (LayerScope) input;
                State startState = (State) this.startValue;
                // A missing alpha animation counts as 1; the override multiplies it only while the
                // controller is active and alphaOverride is true, so 0.5 times an override of 0.8
                // gives 0.4.
                float alphaBase = startState != null ? ((Number) startState.getValue()).floatValue() : 1.0F;
                ClickCallback overrides = controller.overrides;
                FloatHolder scaleValue = (FloatHolder) overrides.scaleValue;
                float alpha = alphaBase
                        * (controller.isActive() && ((Boolean) ((LoadingState) overrides.alphaOverride).getValue()).booleanValue()
                        ? ((FloatHolder) overrides.alphaValue).getFloatValue() : 1.0F);
                // The stored alpha changes only while the controller is active, so after
                // deactivation it keeps its last value.
                if (controller.isActive()) {
                    controller.alpha = alpha;
                }

                layer.setAlpha(alpha);
                State endState = (State) this.endValue;
                float scaleBase = endState != null ? ((Number) endState.getValue()).floatValue() : 1.0F;
                boolean scaleOverridden = controller.isActive()
                        && (Boolean) ((LoadingState) overrides.scaleOverride).getValue();
                // Scale follows the same rule: a missing state gives 1, and the override factor
                // applies only while the controller is active and scaleOverride is true.
                float scale = scaleBase * (scaleOverridden ? scaleValue.getFloatValue() : 1.0F);
                if (controller.isActive()) {
                    controller.scale = scale;
                    if (scaleOverridden) {
                        // The value is read again here; the result is not used.
                        scaleValue.getFloatValue();
                    }

                    if (scaleOverridden) {
                        SampleTracker tracker = controller.scaleTracker;
                        // The tracker is created on the first overridden frame and kept on the
                        // controller for later samples.
                        if (tracker == null) {
                            tracker = new SampleTracker(false);
                            controller.scaleTracker = tracker;
                        }

                        long start = controller.startTime;
                        long now = TimeSource.now();
                        // Each sample pairs the scale with elapsed milliseconds, normally now
                        // minus startTime with saturation; when startTime is Long.MAX_VALUE or
                        // Long.MIN_VALUE, the only values for which 1 | (start − 1) equals
                        // Long.MAX_VALUE, the negated durationOf(start) is used instead.
                        tracker.addSample(scale, Durations.toMillis((1L | start - 1L) == Long.MAX_VALUE
                                ? Durations.negate(CoroutineUtils.durationOf(start))
                                : CoroutineUtils.saturatingDiff(now, start)));
                    }
                }

                layer.setScaleX(scale);
                layer.setScaleY(scale);
                State originState = (State) this.extraValue;
                long origin;
                if (originState != null) {
                    origin = ((PackedValue) originState.getValue()).value;
                } else {
                    // Without an origin animation, the default origin is used before overrides are
                    // considered.
                    origin = PackedValue.DEFAULT;
                }

                // An active origin override replaces the value outright instead of scaling it.
                if (controller.isActive() && (Boolean) ((LoadingState) overrides.originOverride).getValue()) {
                    origin = ((PackedValue) ((LoadingState) overrides.originValue).getValue()).value;
                }

                if (controller.isActive()) {
                    controller.transformOrigin = origin;
                }

                layer.setTransformOrigin(origin);
                return Unit.INSTANCE;
            }
            default: {
                TransitionPhase phase = (TransitionPhase) input;
                ExitSpec exit = (ExitSpec) this.extraValue;
                // For ordinal 0, the enter scale origin is taken, falling back to the exit one.
                // Ordinal 1 takes the fixed startValue, and ordinal 2 takes the exit scale origin
                // or else the controller's stored origin. Any other ordinal ends in
                // noWhenBranchMatched with null.
                int ordinal = phase.ordinal();
                PackedValue result = null;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Iterators.noWhenBranchMatched();
                            return result;
                        }

                        ScaleSpec exitScale = exit.data.scale;
                        long exitOrigin = exitScale != null ? exitScale.origin : controller.transformOrigin;
                        result = new PackedValue(exitOrigin);
                    } else {
                        result = (PackedValue) this.startValue;
                    }
                } else {
                    ScaleSpec enterScale = ((EnterSpec) this.endValue).data.scale;
                    if (enterScale != null) {
                        result = new PackedValue(enterScale.origin);
                    } else {
                        ScaleSpec exitScale = exit.data.scale;
                        if (exitScale != null) {
                            result = new PackedValue(exitScale.origin);
                        }
                    }
                }

                // Any unresolved origin, including a null startValue in phase 1, becomes the
                // default, and the result is always a new PackedValue.
                long resolved = result != null ? result.value : PackedValue.DEFAULT;
                result = new PackedValue(resolved);
                return result;
            }
        }
    }
}
