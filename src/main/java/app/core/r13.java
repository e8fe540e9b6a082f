// Material3's AlertDialog (ScreenLayout) under its short name; also Kotlin's closeFinally (n) and Compose's node lookups (I requireLayoutNode,
// H requireLayoutCoordinates, B the node stack's pop).
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.LayoutNode;
import java.io.Closeable;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function0;

public class r13 {
    /**
     * All fifteen arguments go to ScreenLayout.render in the same order; colours are raw long
     * values, and a set bit in defaults makes the callee ignore that argument.
     */
    public static void a(Function0 onDismissRequest, Object confirmButton, Modifier modifier, Object dismissButton, Object title,
            Object text, Shape shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor,
            DialogProperties properties, Composer composer, int changed, int defaults) {
        ScreenLayout.render(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor,
                iconContentColor, titleContentColor, textContentColor, properties, composer, changed, defaults);
    }

    public static void n(Closeable closeable, Throwable cause) {
        // closeFinally closes closeable; when cause is not null, a failure in close is added to
        // cause as suppressed instead of replacing it, and a null closeable is skipped.
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static LayoutNode I(DelegatableNode node) {
        // requireLayoutNode throws IllegalStateException when node has no layout node, as before
        // it is attached.
        return DelegatableNodeKt.requireLayoutNode(node);
    }

    public static LayoutCoordinates H(DelegatableNode node) {
        // requireLayoutCoordinates likewise throws unless the node's coordinates are attached, so
        // call H only while the node is placed.
        return DelegatableNodeKt.requireLayoutCoordinates(node);
    }

    /** The last node of the stack, removed (null for no stack or an empty one); DelegatableNodeKt's private pop. */
    public static Object B(MutableVector stack) {
        // A null stack returns null before any reflection is done.
        if (stack == null) {
            return null;
        }
        try {
            // The method is looked up and made accessible on every call rather than cached, and
            // the lookup fails if the library renames or removes its private pop.
            Method pop = DelegatableNodeKt.class.getDeclaredMethod("pop", MutableVector.class);
            pop.setAccessible(true);
            // pop is a top-level, and so static, function, so invoke takes null as the receiver
            // and stack as the only argument.
            return pop.invoke(null, stack);
        } catch (ReflectiveOperationException e) {
            // Lookup and access failures, and exceptions thrown by pop itself (which arrive
            // wrapped in InvocationTargetException), all become IllegalStateException with the
            // original as the cause.
            throw new IllegalStateException(e);
        }
    }
}
