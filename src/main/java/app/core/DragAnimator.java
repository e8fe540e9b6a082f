/*
 * A modifier node that keeps the latest position reported to it as a packed long and may launch a
 * settle animation when a drag moves backward. onDragUpdate stores the new position and compares
 * the axis the orientation's ordinal selects. On a backward move it checks the anchors through
 * isSettled, which relies on computeTarget for the clamped delta on that axis. launchAnimation
 * resolves a ScrollClamp, falling back to the composition local bring-into-view spec, and starts a
 * SettleCoroutine. computeDelta picks bounds from the queued requests, or from the anchors while
 * flinging, and asks the clamp for the delta on the same axis.
 */
package app.core;

import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt;
import androidx.compose.foundation.gestures.ContentInViewNode;
import androidx.compose.foundation.gestures.DraggableState;
import androidx.compose.ui.geometry.Rect;
import app.core.zv1;

public final class DragAnimator extends ModifierNodeBase implements DragListener, Scrollable {
    /**
     * Blocks a new launch in onDragUpdate while true. launchAnimation only logs a warning about
     * it.
     */
    public boolean animationRunning;
    /**
     * Set when onDragUpdate launches an animation. While it is true, later backward drags return
     * early, and computeDelta may fall back to the anchors.
     */
    public boolean flinging;
    public zv1 orientation;
    public final DraggableState draggableState;
    public boolean reverseDirection;
    public ScrollClamp spring;
    public final Anchors anchors;
    public final BringIntoViewQueue velocityTracker;
    /**
     * -1 marks that no position has been reported yet.
     */
    public long position;

    public DragAnimator(zv1 orientation, DraggableState draggableState, boolean reverseDirection, ScrollClamp scrollClamp, Anchors anchors) {
        this.orientation = orientation;
        this.draggableState = draggableState;
        this.reverseDirection = reverseDirection;
        this.spring = scrollClamp;
        this.anchors = anchors;
        this.velocityTracker = new BringIntoViewQueue((byte) 0);
        this.position = -1L;
    }

    /**
     * Mask bit 1 replaces j with the current position, and bit 2 replaces j2 with 0. The target
     * counts as settled when both halves of the delta are within 0.5, e.g. (0.3, 0) is settled and
     * (0.6, 0) is not.
     */
    public static boolean isSettled(DragAnimator dragAnimator, BoundsRect boundsRect, long j, long j2, int i) {
        if ((i & 1) != 0) {
            j = dragAnimator.currentPosition();
        }
        long target = dragAnimator.computeTarget(boundsRect, j, (i & 2) != 0 ? 0L : j2);
        return Math.abs(Float.intBitsToFloat((int) (target >> 32))) <= 0.5f && Math.abs(Float.intBitsToFloat((int) (target & 4294967295L))) <= 0.5f;
    }

    @Override // app.core.Scrollable
    public final boolean hasNestedScroll() {
        return false;
    }

    /**
     * Returns 0 when neither a queued request nor, while flinging, an anchor supplies bounds.
     */
    public final float computeDelta(ScrollClamp scrollClamp, long j) {
        long j2 = currentPosition();
        int i = this.velocityTracker.list.getSize() - 1;
        Object[] requests = this.velocityTracker.list.getContent();
        int length = requests.length;
        BoundsRect boundsRect = null;
        // The walk runs only when the last index lies inside the content array.
        if (i < length) {
            // Walk the requests from newest to oldest, stopping at the first one past the current position
            for (; i >= 0; i--) {
                BoundsRect boundsRect2 = BoundsRect.of((Rect) ((ContentInViewNode.Request) requests[i]).getCurrentBounds().invoke());
                if (boundsRect2 != null) {
                    long packedBounds = boundsRect2.packed();
                    long normalized = Floats.normalize(currentPosition());
                    zv1 orientation = this.orientation;
                    int ordinal = orientation.ordinal();
                    int comparison;
                    // Ordinal 1 compares the high halves of the bounds and the normalized
                    // position, and ordinal 0 compares the low halves. Any other ordinal calls
                    // Preconditions.wtf and returns 0.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            Preconditions.wtf();
                            return 0.0f;
                        }
                        comparison = Float.compare(Float.intBitsToFloat((int) (packedBounds >> 32)), Float.intBitsToFloat((int) (normalized >> 32)));
                    } else {
                        comparison = Float.compare(Float.intBitsToFloat((int) (packedBounds & 4294967295L)), Float.intBitsToFloat((int) (normalized & 4294967295L)));
                    }
                    // Bounds not past the position keep replacing the candidate, so the result is
                    // the last such bounds seen before the first past one. When none came before,
                    // the result is the past one itself. Null bounds are skipped.
                    if (comparison > 0) {
                        if (boundsRect == null) {
                            boundsRect = boundsRect2;
                        }
                        break;
                    }
                    boundsRect = boundsRect2;
                }
            }
        }
        // With no request bounds, the anchors are used only while flinging. Otherwise the result
        // is 0.
        if (boundsRect == null) {
            BoundsRect anchor = null;
            if (this.flinging) {
                anchor = (BoundsRect) this.anchors.get();
            }
            if (anchor == null) {
                return 0.0f;
            }
            boundsRect = anchor;
        }
        long normalized = Floats.normalize(j2);
        zv1 orientation2 = this.orientation;
        int ordinal = orientation2.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                Preconditions.wtf();
                return 0.0f;
            }
            float f = boundsRect.left;
            // The offset argument is the leading edge minus the matching half of j taken as an
            // int, e.g. left 100, right 300 and an x of 40 pass 60 and an extent of 200.
            return scrollClamp.clampScrollDelta(f - ((int) (j >> 32)), boundsRect.right - f, Float.intBitsToFloat((int) (normalized >> 32)));
        }
        float f2 = boundsRect.top;
        return scrollClamp.clampScrollDelta(f2 - ((int) (j & 4294967295L)), boundsRect.bottom - f2, Float.intBitsToFloat((int) (normalized & 4294967295L)));
    }

    public final long currentPosition() {
        long j = this.position;
        // Reads the unset marker -1 as 0.
        return Longs.equal(j, -1L) ? 0L : j;
    }

    public final void launchAnimation(long j) {
        ScrollClamp defaultDragAnimatorSpring = this.spring;
        // Falls back to the composition local bring-into-view spec when no clamp was given.
        if (defaultDragAnimatorSpring == null) {
            defaultDragAnimatorSpring = (ScrollClamp) Comparisons.getOrCreate(this, BringIntoViewSpec_androidKt.getLocalBringIntoViewSpec());
        }
        // A running animation only logs this warning, and a new settle coroutine still starts.
        if (this.animationRunning) {
            Logger.warn("launchAnimation called when previous animation was running");
        }
        ScrollClamp scrollClamp = this.spring;
        if (scrollClamp == null) {
            scrollClamp = (ScrollClamp) Comparisons.getOrCreate(this, BringIntoViewSpec_androidKt.getLocalBringIntoViewSpec());
        }
        ScrollClamp.defaultScroll.getClass();
        // The tracker uses the library's default scroll animation spec.
        AnimationTracker tracker = new AnimationTracker(BringIntoViewSpec.Companion.getDefaultScrollAnimationSpec());
        AppComposables.startCoroutineWithDefaults(getScope(), null, new SettleCoroutine(this, tracker, defaultDragAnimatorSpring, j, null), 1);
    }

    /**
     * Returns a packed pair with the clamped delta on the orientation's axis and 0.0 on the other:
     * ordinal 1 puts it in the high half and ordinal 0 in the low half. Any other ordinal gives 0
     * after Preconditions.wtf.
     */
    public final long computeTarget(BoundsRect boundsRect, long j, long j2) {
        long normalized = Floats.normalize(j);
        zv1 orientation = this.orientation;
        int ordinal = orientation.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                Preconditions.wtf();
                return 0L;
            }
            ScrollClamp defaultDragAnimatorSpring = this.spring;
            if (defaultDragAnimatorSpring == null) {
                defaultDragAnimatorSpring = (ScrollClamp) Comparisons.getOrCreate(this, BringIntoViewSpec_androidKt.getLocalBringIntoViewSpec());
            }
            float f = boundsRect.left;
            // For example, left 100, right 300 and a j2 high int of 40 give the arguments 60 and
            // 200.
            float clampedDelta = defaultDragAnimatorSpring.clampScrollDelta(f - ((int) (j2 >> 32)), boundsRect.right - f, Float.intBitsToFloat((int) (normalized >> 32)));
            return (((long) Float.floatToRawIntBits(clampedDelta)) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L);
        }
        ScrollClamp defaultDragAnimatorSpring2 = this.spring;
        if (defaultDragAnimatorSpring2 == null) {
            defaultDragAnimatorSpring2 = (ScrollClamp) Comparisons.getOrCreate(this, BringIntoViewSpec_androidKt.getLocalBringIntoViewSpec());
        }
        float f2 = boundsRect.top;
        float clampedDelta = defaultDragAnimatorSpring2.clampScrollDelta(f2 - ((int) (j2 & 4294967295L)), boundsRect.bottom - f2, Float.intBitsToFloat((int) (normalized & 4294967295L)));
        return (Float.floatToRawIntBits(clampedDelta) & 4294967295L) | (((long) Float.floatToRawIntBits(0.0f)) << 32);
    }

    @Override // app.core.DragListener
    public final void onDragUpdate(long newPosition) {
        boolean backward;
        // The old position is read before the field is overwritten, so the comparison below uses
        // it.
        long previousPosition = currentPosition();
        this.position = newPosition;
        zv1 orientation = this.orientation;
        int ordinal = orientation.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                Preconditions.wtf();
                return;
            }
            // A smaller coordinate on the axis counts as backward.
            backward = Comparisons.compare((int) (newPosition >> 32), (int) (previousPosition >> 32)) < 0;
        } else {
            backward = Comparisons.compare((int) (newPosition & 4294967295L), (int) (previousPosition & 4294967295L)) < 0;
        }
        if (backward) {
            // The delta is 0 under reverseDirection. Otherwise it is the old coordinate minus the
            // new one on the axis, placed in the low half for Vertical and the high half
            // otherwise, e.g. a vertical move from 50 to 30 gives 20 in the low half.
            long backwardDelta = this.reverseDirection ? 0L : this.orientation == zv1.Vertical ? (((int) (previousPosition & 4294967295L)) - ((int) (newPosition & 4294967295L))) & 4294967295L : (((long) ((int) (previousPosition >> 32))) - ((long) ((int) (newPosition >> 32)))) << 32;
            BoundsRect boundsRect = (BoundsRect) this.anchors.get();
            // Launches only when anchors exist, nothing is running or flinging, the old position
            // is settled with no offset, and the new position offset by the backward delta is not
            // settled.
            if (boundsRect == null || this.animationRunning || this.flinging || !isSettled(this, boundsRect, previousPosition, 0L, 2) || isSettled(this, boundsRect, 0L, backwardDelta, 1)) {
                return;
            }
            // Setting flinging here makes later backward drags return early at the check above.
            this.flinging = true;
            launchAnimation(backwardDelta);
        }
    }
}
