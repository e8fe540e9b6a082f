/*
 * Paints with a shader made by the subclass and caches it in a Holder along with the size it was
 * made for, so a new shader is created only when the size changes. applyBrush also makes sure the
 * paint colour is black, and it changes the shader and alpha only when they differ from the
 * paint's current ones.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.Shader;

public abstract class BrushPainter extends BrushBase {
    /**
     * Holds the cached shader, or is null when no shader is cached.
     */
    public Holder brush;
    // Packed NaN pair marking an unspecified size.
    public long shaderSize = 9205357640488583168L;

    public abstract Shader createShader(long size);

    @Override
    public final void applyBrush(float alpha, long size, PaintWrapper paintWrapper) {
        Paint paint = (Paint) paintWrapper.paint;
        Holder holder = this.brush;
        Shader shader = null;
        // Rebuilds when nothing is cached or the size has changed; an unspecified size clears the
        // cache instead, and the paint then gets a null shader.
        if (holder == null || !Sizes.same(this.shaderSize, size)) {
            if (Sizes.isUnspecified(size)) {
                this.brush = null;
                this.shaderSize = 9205357640488583168L;
                holder = null;
            } else {
                holder = this.brush;
                if (holder == null) {
                    // The holder is created once and reused on later rebuilds; only its value is
                    // replaced.
                    holder = new Holder((byte) 17, false);
                    this.brush = holder;
                }
                holder.value = createShader(size);
                this.brush = holder;
                this.shaderSize = size;
            }
        }
        if (!UnsignedLongs.same(PaintColors.INSTANCE.colorOf(paint), ColorValue.BLACK)) {
            paintWrapper.setColor(ColorValue.BLACK);
        }
        if (!UiUtils.sameObject((Shader) paintWrapper.shader, holder == null ? null : (Shader) holder.value)) {
            if (holder != null) {
                shader = (Shader) holder.value;
            }
            paintWrapper.setShader(shader);
        }
        // Paint alpha runs from 0 to 255, so it is scaled to 0..1 before the compare; for example,
        // 255 gives 1.0 and skips setAlpha when alpha is 1.0.
        if (paint.getAlpha() / 255.0f == alpha) {
            return;
        }
        paintWrapper.setAlpha(alpha);
    }
}
