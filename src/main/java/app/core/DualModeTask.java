/*
 * Stores the arguments of one of two drawing calls and replays them when invoked with an Editor as
 * the composer. Variant 0 forwards a toggle state, two strokes, a style and theme colors to
 * EffectScreens.drawEffect. Variant 1 forwards three motion specs, a suspend function and two
 * click actions to SpringHelpers.animate. The slots are typed Object and cast back in invoke, so
 * only the constructor that set variant decides which casts succeed; invoke ignores its second
 * argument.
 */
package app.core;

import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;
import kotlin.Unit;

public final class DualModeTask implements SuspendFunction {
    /**
     * Set only by the constructors: 0 by the toggle-state one and 1 by the motion-spec one.
     */
    public final byte variant;
    public final Object first;
    public final ClickAction action;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;
    public final Object fifth;
    /**
     * Change flags from the caller; invoke ORs in 1 before passing them on, so 6 is forwarded as
     * 7.
     */
    public final int changed;

    /**
     * Variant 0: first is EffectSpec, second and third are Stroke, fourth is ElementStyle, fifth
     * is ThemeColors.
     */
    public DualModeTask(ToggleableState effectSpec, ClickAction clickAction, Stroke sizeSpec, Stroke sizeSpec2, ElementStyle elementStyle, boolean flag, ThemeColors themeColors, int changed) {
        this.variant = (byte) 0;
        this.first = effectSpec;
        this.action = clickAction;
        this.second = sizeSpec;
        this.third = sizeSpec2;
        this.fourth = elementStyle;
        this.flag = flag;
        this.fifth = themeColors;
        this.changed = changed;
    }

    /**
     * Variant 1: first to third are MotionSpec, fourth is SuspendFunction, fifth is the second
     * ClickAction; action holds the first.
     */
    public DualModeTask(MotionSpec motionSpec, MotionSpec motionSpec2, MotionSpec motionSpec3, SuspendFunction collector, boolean flag, ClickAction clickAction, ClickAction clickAction2, int changed) {
        this.variant = (byte) 1;
        this.first = motionSpec;
        this.second = motionSpec2;
        this.third = motionSpec3;
        this.fourth = collector;
        this.flag = flag;
        this.action = clickAction;
        this.fifth = clickAction2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        int i = this.changed;
        // Any value other than 0 takes the default branch, which is variant 1 since the
        // constructors set nothing else.
        switch (b) {
            case 0:
                ToggleableState shape = (ToggleableState) this.first;
                Stroke width = (Stroke) this.second;
                Stroke height = (Stroke) this.third;
                ElementStyle style = (ElementStyle) this.fourth;
                ThemeColors scheme = (ThemeColors) this.fifth;
                // The composer must be an Editor, or this cast throws ClassCastException.
                Editor editor = (Editor) composer;
                // Both branches force the low bit of changed on before ChangeFlags.updateChangedFlags.
                int iSignature = ChangeFlags.updateChangedFlags(i | 1);
                EffectScreens.drawEffect(shape, this.action, width, height, style, this.flag, scheme, editor, iSignature);
                return unit;
            default:
                MotionSpec bodySpring = (MotionSpec) this.first;
                MotionSpec defaultSpring = (MotionSpec) this.second;
                MotionSpec fastSpring = (MotionSpec) this.third;
                SuspendFunction containerPadding = (SuspendFunction) this.fourth;
                ClickAction ip = (ClickAction) this.fifth;
                Editor editor2 = (Editor) composer;
                int iSignature2 = ChangeFlags.updateChangedFlags(i | 1);
                // action holds the first ClickAction and ip the second, the order in which the
                // constructor received them.
                SpringHelpers.animate(bodySpring, defaultSpring, fastSpring, containerPadding, this.flag, this.action, ip, editor2, iSignature2);
                return unit;
        }
    }
}
