package app.core;

import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;
import kotlin.Unit;

/**
 * The generic fields hold different types per variant, and invoke casts them back, so each
 * variant's casts must match its constructor.
 */
public final class DualModeTask implements Collector {
    public final byte variant;
    public final Object first;
    public final ClickAction action;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;
    public final Object fifth;
    public final int changed;

    /**
     * Variant 0: first is EffectSpec, second and third are SizeSpec, fourth is ElementStyle, fifth
     * is ThemeColors.
     */
    public DualModeTask(ToggleableState effectSpec, ClickAction clickAction, Stroke sizeSpec, Stroke sizeSpec2, ElementStyle elementStyle, boolean z, ThemeColors themeColors, int i) {
        this.variant = (byte) 0;
        this.first = effectSpec;
        this.action = clickAction;
        this.second = sizeSpec;
        this.third = sizeSpec2;
        this.fourth = elementStyle;
        this.flag = z;
        this.fifth = themeColors;
        this.changed = i;
    }

    /**
     * Variant 1: first to third are MotionSpec, fourth is Collector, fifth is the second
     * ClickAction; action holds the first.
     */
    public DualModeTask(MotionSpec motionSpec, MotionSpec motionSpec2, MotionSpec motionSpec3, Collector collector, boolean z, ClickAction clickAction, ClickAction clickAction2, int i) {
        this.variant = (byte) 1;
        this.first = motionSpec;
        this.second = motionSpec2;
        this.third = motionSpec3;
        this.fourth = collector;
        this.flag = z;
        this.action = clickAction;
        this.fifth = clickAction2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        int i = this.changed;
        Object obj3 = this.fifth;
        Object obj4 = this.fourth;
        Object obj5 = this.third;
        Object obj6 = this.second;
        Object obj7 = this.first;
        switch (b) {
            case 0:
                ToggleableState shape = (ToggleableState) obj7;
                Stroke width = (Stroke) obj6;
                Stroke height = (Stroke) obj5;
                ElementStyle style = (ElementStyle) obj4;
                ThemeColors scheme = (ThemeColors) obj3;
                Editor editor = (Editor) obj;
                // Both branches force the low bit of changed on before updateChangedFlags.
                int iSignature = ChangeFlags.updateChangedFlags(i | 1);
                EffectScreens.drawEffect(shape, this.action, width, height, style, this.flag, scheme, editor, iSignature);
                return unit;
            default:
                MotionSpec bodySpring = (MotionSpec) obj7;
                MotionSpec defaultSpring = (MotionSpec) obj6;
                MotionSpec fastSpring = (MotionSpec) obj5;
                Collector containerPadding = (Collector) obj4;
                ClickAction ip = (ClickAction) obj3;
                Editor editor2 = (Editor) obj;
                int iSignature2 = ChangeFlags.updateChangedFlags(i | 1);
                SpringHelpers.animate(bodySpring, defaultSpring, fastSpring, containerPadding, this.flag, this.action, ip, editor2, iSignature2);
                return unit;
        }
    }
}
