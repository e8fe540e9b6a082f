package app.core;

import android.os.Trace;

import java.util.List;

/**
 * Measures text on a background thread inside a nested mutable snapshot of the current snapshot.
 */
public final class BackgroundTextMeasurement implements Runnable {
    public final TextStyleSpec node;
    public final DensitySpec density;
    public final List items;
    public final ConstraintSpec constraints;
    public final LayoutInfo layoutInfo;
    public final MeasureCallback callback;
    public final boolean fromCache;

    public BackgroundTextMeasurement(TextStyleSpec node, DensitySpec density, List items, ConstraintSpec constraints, LayoutInfo layoutInfo, MeasureCallback callback, boolean fromCache) {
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
        ConstraintSpec constraints = this.constraints;
        LayoutInfo layoutInfo = this.layoutInfo;
        MeasureCallback callback = this.callback;
        boolean fromCache = this.fromCache;
        // The trace section ends in the outer finally on every path, including the throw below.
        Trace.beginSection("BackgroundTextMeasurement");
        try {
            StateSnapshot current = Snapshots.current();
            WritableSnapshot writable = current instanceof WritableSnapshot ? (WritableSnapshot) current : null;
            WritableSnapshot nested;
            // The current snapshot must be writable and must yield a nested snapshot; otherwise
            // this throws.
            if (writable == null || (nested = writable.takeNested(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            // Measure inside a nested snapshot; it is only applied when measuring succeeded.
            try {
                // Entering makes the nested snapshot current on this thread. The previous snapshot
                // is restored even if measuring throws.
                StateSnapshot previous = nested.enter();
                try {
                    TextStyleSpec resolved = TextStyles.resolve(node, density);
                    List items = this.items;
                    // Null items are measured as an empty list.
                    Counter counter = new Counter(items == null ? EmptyListRef.INSTANCE : items, constraints, layoutInfo, callback, resolved, fromCache);
                    counter.prepare();
                    counter.complete();
                } finally {
                    StateSnapshot.restore(previous);
                }
            } catch (Throwable th) {
                nested.dispose();
                throw th;
            }
            // Changes are applied only after the nested snapshot has been left, and the result is
            // checked before disposal.
            nested.applyChanges().check();
            nested.dispose();
        } finally {
            Trace.endSection();
        }
    }
}
