package app.core;

import android.os.Trace;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.TextStyleKt;

import java.util.List;

/**
 * Measures text on a background thread inside a nested mutable snapshot of the current snapshot.
 */
public final class BackgroundTextMeasurement implements Runnable {
    public final TextStyleSpec node;
    public final DensitySpec density;
    public final List items;
    public final AnnotatedStringHolder constraints;
    public final LayoutInfo layoutInfo;
    public final MeasureCallback callback;
    public final boolean fromCache;

    public BackgroundTextMeasurement(TextStyleSpec node, DensitySpec density, List items, AnnotatedStringHolder constraints, LayoutInfo layoutInfo, MeasureCallback callback, boolean fromCache) {
        this.node = node;
        this.density = density;
        this.items = items;
        this.constraints = constraints;
        this.layoutInfo = layoutInfo;
        this.callback = callback;
        this.fromCache = fromCache;
    }

    @Override
    public final void run() {
        TextStyleSpec node = this.node;
        DensitySpec density = this.density;
        AnnotatedStringHolder constraints = this.constraints;
        LayoutInfo layoutInfo = this.layoutInfo;
        MeasureCallback callback = this.callback;
        boolean fromCache = this.fromCache;
        // The trace section ends in the outer finally on every path, including the throw below.
        Trace.beginSection("BackgroundTextMeasurement");
        try {
            Snapshot current = Snapshot.Companion.getCurrent();
            MutableSnapshot writable = current instanceof MutableSnapshot ? (MutableSnapshot) current : null;
            MutableSnapshot nested;
            // The current snapshot must be writable and must yield a nested snapshot; otherwise
            // this throws.
            if (writable == null || (nested = writable.takeNestedMutableSnapshot(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            // Measure inside a nested snapshot; it is only applied when measuring succeeded.
            try {
                // Entering makes the nested snapshot current on this thread. The previous snapshot
                // is restored even if measuring throws.
                Snapshot previous = nested.makeCurrent();
                try {
                    TextStyleSpec resolved = TextStyleSpec.of(TextStyleKt.resolveDefaults(node.real, density.real));
                    List items = this.items;
                    // Null items are measured as an empty list.
                    MultiParagraphIntrinsics counter = new MultiParagraphIntrinsics(constraints.real, resolved.real, (List) (items == null ? EmptyListRef.INSTANCE : items), layoutInfo, callback.real);
                    counter.getMaxIntrinsicWidth();
                    counter.getMinIntrinsicWidth();
                } finally {
                    nested.restoreCurrent(previous);
                }
            } catch (Throwable th) {
                nested.dispose();
                throw th;
            }
            // Changes are applied only after the nested snapshot has been left, and the result is
            // checked before disposal.
            nested.apply().check();
            nested.dispose();
        } finally {
            Trace.endSection();
        }
    }
}
