// Foundation's BackgroundNode (package-private) as ShadowModifier makes it: colour, brush and last size under the copy's names; the drawing is the real node's, reached by reflection.
package app.core;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DrawModifierNode;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShadowNode extends ModifierNodeBase implements DrawModifierNode {
    /**
     * packedValue is handed to the real node as its colour in packed Long form, alongside brush.
     */
    public long packedValue;
    public Brush brush;
    public long cachedSize;

    @Override
    public void draw(ContentDrawScope scope) {
        try {
            // A new BackgroundNode is built on every draw, always at alpha 1 with a rectangle
            // shape, so nothing carries between frames; the trailing DefaultConstructorMarker slot
            // takes null.
            Constructor<?> node = Class.forName("androidx.compose.foundation.BackgroundNode")
                    .getDeclaredConstructor(long.class, Brush.class, float.class, Shape.class, DefaultConstructorMarker.class);
            Method draw = node.getDeclaringClass().getMethod("draw", ContentDrawScope.class);
            // The constructor is not public, so access is opened before newInstance, and draw is
            // opened too before invoke.
            node.setAccessible(true);
            draw.setAccessible(true);
            draw.invoke(node.newInstance(packedValue, brush, 1.0f, RectangleShapeKt.getRectangleShape(), null), scope);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as a renamed class or a changed constructor, leaves
            // draw as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
