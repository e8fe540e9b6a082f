package app.core;

import kotlin.Unit;

/**
 * Forwards the captured values and the Editor from the first argument to TransitionRunner.run.
 */
public final class TransitionFunction implements TwoArgFunction {
    public final LongProvider $worker;
    public final boolean $reverse;
    public final MotionSpec $spec;
    public final boolean $include;
    public final long $stream;
    public final float $style;
    public final PaintTarget $timeline;
    public final int $whitelist;

    public TransitionFunction(LongProvider longProvider, boolean z10, MotionSpec motionSpec, boolean z11, long j10, float f10, PaintTarget paintTarget, int i10) {
        this.$worker = longProvider;
        this.$reverse = z10;
        this.$spec = motionSpec;
        this.$include = z11;
        this.$stream = j10;
        this.$style = f10;
        this.$timeline = paintTarget;
        this.$whitelist = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Editor editor = (Editor) obj;
        // The lowest bit is always set on top of $whitelist; for example, 6 becomes 7 before the
        // update.
        int flags = RuntimeUtils.updateFlags(this.$whitelist | 1);
        TransitionRunner.run(this.$worker, this.$reverse, this.$spec, this.$include, this.$stream, this.$style, this.$timeline, editor, flags);
        return Unit.INSTANCE;
    }
}
