/*
 * Static wrappers over Kotlin's range, Result and time functions and over Compose runtime and
 * layout calls, many under several names that do the same thing. The clamp variants all reach
 * coerceIn. until turns an exclusive end into an inclusive IndexRange. The Updater names split
 * between set and reconcile. The Compose helpers take the composer the lowered calls pass and give
 * the real functions the defaults they need.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.ranges.RangesKt;

/** Kotlin's range and Result functions; also the base IdleState names (a navigation transition state). */
public class CoroutineUtils {
    /** kotlin.time: a monotonic reading as a Duration of nanoseconds, and the saturated elapsed time between two readings. */
    public static long durationOf(long nanos) {
        // Duration is an inline class, so this long is its underlying representation, not the
        // nanosecond count itself.
        return kotlin.time.DurationKt.toDuration(nanos, kotlin.time.DurationUnit.NANOSECONDS);
    }

    public static long saturatingDiff(long now, long start) {
        // Both readings must be in nanoseconds, the unit passed here, and the result is again a
        // Duration's underlying long.
        return kotlin.time.LongSaturatedMathKt.saturatingDiff(now, start, kotlin.time.DurationUnit.NANOSECONDS);
    }

    public static void throwOnFailure(Object result) {
        // The argument is a boxed Result: a failure rethrows its exception, and a success returns
        // normally.
        ResultKt.throwOnFailure(result);
    }

    public static int clamp(int value, int min, int max) {
        // Every int, float and double clamp here forwards to coerceIn, so clamp(5, 0, 3) gives 3
        // and a min above max throws IllegalArgumentException.
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clampInt(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clampFloat(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static double clamp(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static IndexRange until(int from, int to) {
        // The end is exclusive, so until(2, 5) gives 2..4 and until(3, 3) gives the empty 3..2.
        // When to is Integer.MIN_VALUE, to - 1 would wrap to MAX_VALUE, so the empty range 1..0 is
        // returned instead.
        return to <= Integer.MIN_VALUE ? new IndexRange(1, 0) : new IndexRange(from, to - 1);
    }

    public static IndexRange range(int from, int to) {
        // Same as until: the end is exclusive.
        return until(from, to);
    }

    // Compose's Updater (the node update of an inlined Layout) under this name.

    public static void set(Object value, Object setter, androidx.compose.runtime.Composer composer) {
        // set, update and setProperty all reach Updater.set with the same arguments, and the five
        // names below all reach Updater.reconcile, so the name a call site uses changes nothing.
        Updater.set(value, setter, composer);
    }

    public static void update(Object value, Object setter, androidx.compose.runtime.Composer composer) {
        Updater.set(value, setter, composer);
    }

    public static void setProperty(Object value, Object setter, androidx.compose.runtime.Composer composer) {
        Updater.set(value, setter, composer);
    }

    public static void applyUpdate(androidx.compose.runtime.Composer composer, Object block) {
        Updater.reconcile(composer, block);
    }

    public static void applyHash(androidx.compose.runtime.Composer composer, Object block) {
        Updater.reconcile(composer, block);
    }

    public static void ensure(androidx.compose.runtime.Composer composer, Object block) {
        Updater.reconcile(composer, block);
    }

    public static void finish(androidx.compose.runtime.Composer composer, Object block) {
        Updater.reconcile(composer, block);
    }

    public static void init(androidx.compose.runtime.Composer composer, Object block) {
        Updater.reconcile(composer, block);
    }

    /**
     * Compose's FlowRow(modifier, horizontalArrangement, verticalArrangement, content) under this
     * name; the other arguments the lowered call passes are the layout's defaults.
     */
    public static void flowRow(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement,
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement, Object itemAlignment, int maxItemsInEachRow,
            int maxLines, Object content, androidx.compose.runtime.Composer composer, int changed) {
        // The real call always gets Integer.MAX_VALUE for items per row and for lines, clip
        // overflow, and 0 for both flag words, whatever arrives. The modifier is unwrapped through
        // UiModifier.real and the content through Editor.content.
        androidx.compose.foundation.layout.FlowLayoutKt.FlowRow(UiModifier.real(modifier), horizontalArrangement, verticalArrangement,
                Integer.MAX_VALUE, Integer.MAX_VALUE, androidx.compose.foundation.layout.FlowRowOverflow.Companion.getClip(),
                (kotlin.jvm.functions.Function3) Editor.content(content), composer, 0, 0);
    }

    // Compose's collectAsState of a StateFlow under these names.
    public static androidx.compose.runtime.State observe(Object flow, androidx.compose.runtime.Composer composer) {
        // A null context with default bit 1 makes collectAsState use its default context, and a
        // StateFlow supplies its current value at once. A flow that is not a StateFlow fails at
        // the cast.
        return androidx.compose.runtime.SnapshotStateKt.collectAsState((kotlinx.coroutines.flow.StateFlow) flow, null, composer, 0, 1);
    }

    public static androidx.compose.runtime.State collectAsState(Object flow, androidx.compose.runtime.Composer composer) {
        return observe(flow, composer);
    }

    /** collectAsState(flow, initial) of any Flow, as the calendar's event dialog types it (defaults 2: the context). */
    public static MutableValue collectAsState(Object flow, Object initial, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // Only the context bit of defaults is kept, so defaults of 3 passes 2. The result is
        // wrapped in CollectedState.
        return new CollectedState(androidx.compose.runtime.SnapshotStateKt.collectAsState((kotlinx.coroutines.flow.Flow) flow, initial, null,
                composer, 0, defaults & 2));
    }

    public static androidx.compose.material3.SwitchColors switchColors(long checkedThumb, long checkedTrack, long uncheckedThumb, long uncheckedTrack,
            long uncheckedBorder, androidx.compose.runtime.Composer composer) {
        return Switches.colors(checkedThumb, checkedTrack, uncheckedThumb, uncheckedTrack, uncheckedBorder, composer);
    }

    // A note's tags (NoteFormatter) under this name.
    public static java.util.List<String> tagsOf(NoteRef note) {
        return NoteFormatter.tagsOf(note);
    }

    /** Compose runtime's private positionToParentOf (OperationKt): ends groups up to the parent of index, moving the applier up past nodes (EndMovableContentPlacement). */
    public static void attach(androidx.compose.runtime.SlotWriter slots, androidx.compose.runtime.Applier applier, int index) {
        PrivateFields.call(androidx.compose.runtime.changelist.OperationKt.class, "positionToParentOf", slots, applier, index);
    }
}
