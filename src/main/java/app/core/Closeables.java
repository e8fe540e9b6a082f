package app.core;

/** A holder of static members; here the built material icon AutoAwesome, kept after its first use (the icons library's cache field). */
public final class Closeables {
    public static VectorIcon autoAwesome;

    /** Kotlin's closeFinally (what `use` does when its block throws): closes, keeping the block's error. */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    private Closeables() {
    }

    /** kotlinx's CoroutineScope(context). */
    public static kotlinx.coroutines.CoroutineScope scope(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    /** Compose runtime's private removeData: clears a slot of the writer's current group, checking it held that data (ComposeLambda 12). */
    public static void recordRemoval(androidx.compose.runtime.SlotWriter writer, int index, Object data) {
        PrivateFields.call(androidx.compose.runtime.ComposerKt.class, "removeData", writer, writer.getCurrentGroup(), index, data);
    }

    /** Compose runtime's removeRange: drops the invalidations of the groups in [start, end) (ComposeLambda 14). */
    public static void removeRange(java.util.List invalidations, int start, int end) {
        PrivateFields.call(androidx.compose.runtime.ComposerKt.class, "removeRange", invalidations, start, end);
    }

    /** kotlinx's coroutineScope(block) (StateHolder.runScoped). */
    public static Object runInScope(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, continuation);
    }

    /** Compose ui's private MutableVector.pop (DelegatableNodeKt) of a node stack, null for none or an empty one. */
    public static androidx.compose.ui.Modifier.Node popOrNull(androidx.compose.runtime.collection.MutableVector<androidx.compose.ui.Modifier.Node> stack) {
        return stack == null ? null : PrivateFields.call(androidx.compose.ui.node.DelegatableNodeKt.class, "pop", stack);
    }
}
