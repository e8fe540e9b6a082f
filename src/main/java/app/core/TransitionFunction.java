/*
 * Two-argument callback that reruns TransitionRunner.run with the values captured at construction.
 * invoke treats its first argument as the Editor, ignores the second, derives the flags from
 * $changed, and returns Unit.
 */
package app.core;

import kotlin.Unit;

public final class TransitionFunction implements TwoArgFunction {
    public final LongProvider $source;
    public final boolean $reverse;
    public final MotionSpec $spec;
    public final boolean $include;
    public final long $color;
    public final float $size;
    public final PaintTarget $target;
    public final int $changed;

    public TransitionFunction(LongProvider source, boolean reverse, MotionSpec spec, boolean include, long color, float size, PaintTarget target, int changed) {
        this.$source = source;
        this.$reverse = reverse;
        this.$spec = spec;
        this.$include = include;
        this.$color = color;
        this.$size = size;
        this.$target = target;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Editor editor = (Editor) obj;
        // The lowest bit is always set on top of $changed; for example, 6 becomes 7 before the
        // update.
        int flags = RuntimeUtils.updateFlags(this.$changed | 1);
        // Captured values go to TransitionRunner.run in field order, followed by the editor and
        // the updated flags; $changed reaches it only through those flags.
        TransitionRunner.run(this.$source, this.$reverse, this.$spec, this.$include, this.$color, this.$size, this.$target, editor, flags);
        return Unit.INSTANCE;
    }
}
