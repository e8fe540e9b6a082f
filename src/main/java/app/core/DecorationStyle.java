/*
 * Character span that sets the paint's underline and strike-through flags from two booleans; both
 * flags are written on every draw, so false turns that decoration off.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class DecorationStyle extends CharacterStyle {
    public final boolean strikeThrough;
    public final boolean underline;
    public DecorationStyle(boolean underline, boolean strikeThrough) { this.underline = underline; this.strikeThrough = strikeThrough; }
    @Override public final void updateDrawState(TextPaint paint) {
        paint.setUnderlineText(this.underline);
        paint.setStrikeThruText(this.strikeThrough);
    }
}
