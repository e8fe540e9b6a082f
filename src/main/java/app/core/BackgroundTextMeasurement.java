/*
 * Measures text intrinsics inside a nested mutable snapshot taken from the current snapshot, then
 * applies that snapshot when measuring finishes. run resolves the style against the layout
 * direction and builds MultiParagraphIntrinsics from the text, placeholders, density and font
 * resolver. It then asks for the maximum and minimum intrinsic widths and discards both. All of
 * this runs inside one trace section.
 */
package app.core;

import android.os.Trace;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.TextStyleKt;

import java.util.List;

public final class BackgroundTextMeasurement implements Runnable {
    public final TextStyleSpec style;
    public final DensitySpec layoutDirection;
    public final List placeholders;
    public final AnnotatedStringHolder text;
    public final LayoutInfo density;
    public final MeasureCallback fontFamilyResolver;
    public final boolean fromCache;

    public BackgroundTextMeasurement(TextStyleSpec style, DensitySpec layoutDirection, List placeholders, AnnotatedStringHolder text, LayoutInfo density, MeasureCallback fontFamilyResolver, boolean fromCache) {
        this.style = style;
        this.layoutDirection = layoutDirection;
        this.placeholders = placeholders;
        this.text = text;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        this.fromCache = fromCache;
    }

    @Override
    public final void run() {
        TextStyleSpec style = this.style;
        DensitySpec layoutDirection = this.layoutDirection;
        AnnotatedStringHolder text = this.text;
        LayoutInfo density = this.density;
        MeasureCallback fontFamilyResolver = this.fontFamilyResolver;
        boolean fromCache = this.fromCache;
        // The outer finally ends the trace section, so it closes even when creating the snapshot
        // or measuring throws.
        Trace.beginSection("BackgroundTextMeasurement");
        try {
            Snapshot current = Snapshot.Companion.getCurrent();
            MutableSnapshot writable = current instanceof MutableSnapshot ? (MutableSnapshot) current : null;
            MutableSnapshot nested;
            // The current snapshot must be mutable and able to nest; otherwise this throws before
            // any measuring starts.
            if (writable == null || (nested = writable.takeNestedMutableSnapshot(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            // Measure inside a nested snapshot; it is only applied when measuring succeeded.
            try {
                // makeCurrent returns the snapshot that was current before, and the finally block
                // restores it even if measuring throws.
                Snapshot previous = nested.makeCurrent();
                try {
                    TextStyleSpec resolved = TextStyleSpec.of(TextStyleKt.resolveDefaults(style.real, layoutDirection.real));
                    List placeholders = this.placeholders;
                    // Null placeholders are measured as an empty list.
                    MultiParagraphIntrinsics intrinsics = new MultiParagraphIntrinsics(text.real, resolved.real, (List) (placeholders == null ? EmptyListRef.INSTANCE : placeholders), density, fontFamilyResolver.real);
                    // Both widths are computed and dropped; only the work of computing them
                    // matters here.
                    intrinsics.getMaxIntrinsicWidth();
                    intrinsics.getMinIntrinsicWidth();
                } finally {
                    nested.restoreCurrent(previous);
                }
            } catch (Throwable th) {
                // On failure the nested snapshot is disposed without being applied, and the error
                // is rethrown.
                nested.dispose();
                throw th;
            }
            // check raises an error when the apply result reports failure.
            nested.apply().check();
            nested.dispose();
        } finally {
            Trace.endSection();
        }
    }
}
