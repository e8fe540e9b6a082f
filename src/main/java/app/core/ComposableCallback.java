/*
 * Keeps the arguments of one basicText call so that call can be made again later. invoke takes the
 * editor, checks that the second argument is an Integer, replays the call with the stored values
 * and returns Unit.
 */
package app.core;

import kotlin.Unit;

/**
 * Restart lambda that calls basicText again with the captured arguments and the editor it is
 * given.
 */
public final class ComposableCallback implements SuspendFunction {
    public final String text;
    public final UiModifier modifier;
    public final TextStyleSpec style;
    public final byte overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final boolean singleLine;
    public final int changedFlags;
    public final short defaultFlags;

    public ComposableCallback(String str, UiModifier painter, TextStyleSpec textStyle, int i, boolean z, int i2, int i3, int i4, int i5) {
        this.text = str;
        this.modifier = painter;
        this.style = textStyle;
        // Narrowing to byte here and to short for defaultFlags drops any higher bits.
        this.overflow = (byte) i;
        this.softWrap = z;
        this.maxLines = i2;
        // Any nonzero int counts as true. invoke turns this back into 1 or 0.
        this.singleLine = i3 != 0;
        this.changedFlags = i4;
        this.defaultFlags = (short) i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Editor editor = (Editor) obj;
        ((Integer) obj2).getClass();
        // The low bit is set on the stored changed flags before they go through
        // updateChangedFlags.
        AppComposables.basicText(this.text, this.modifier, this.style, this.overflow, this.softWrap, this.maxLines, this.singleLine ? 1 : 0, editor, ChangeFlags.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
