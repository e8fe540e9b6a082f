package app.core;

import androidx.compose.foundation.gestures.ContentInViewNode;
import androidx.compose.foundation.gestures.DraggableState;
import androidx.compose.ui.geometry.Rect;
import app.core.zv1;

/**
 * Tracks the drag position and starts a settle animation toward the nearest bounds.
 */
public final class DragAnimator extends ModifierNodeBase implements DragListener, Scrollable {
    public boolean animationRunning;
    public boolean flinging;
    public zv1 orientation;
    public final DraggableState draggableState;
    public boolean reverseDirection;
    public ScrollClamp spring;
    public final Anchors anchors;
    public final VelocityTracker velocityTracker;
    /**
     * -1 means no position has been recorded yet; currentPosition reads it as 0.
     */
    public long position;

    public DragAnimator(zv1 orientation, DraggableState draggableState, boolean z, ScrollClamp scrollClamp, Anchors anchors) {
        this.orientation = orientation;
        this.draggableState = draggableState;
        this.reverseDirection = z;
        this.spring = scrollClamp;
        this.anchors = anchors;
        this.velocityTracker = new VelocityTracker((byte) 0);
        this.position = -1L;
    }

    /**
     * Bit 1 of i replaces j with the current position, and bit 2 replaces j2 with 0. The drag
     * counts as settled when both halves of the computed target are within 0.5.
     */
    public static boolean isSettled(DragAnimator dragAnimator, BoundsRect boundsRect, long j, long j2, int i) {
        if ((i & 1) != 0) {
            j = dragAnimator.currentPosition();
        }
        long jComputeTarget = dragAnimator.computeTarget(boundsRect, j, (i & 2) != 0 ? 0L : j2);
        return Math.abs(Float.intBitsToFloat((int) (jComputeTarget >> 32))) <= 0.5f && Math.abs(Float.intBitsToFloat((int) (jComputeTarget & 4294967295L))) <= 0.5f;
    }

    @Override // app.core.Scrollable
    public final boolean hasNestedScroll() {
        return false;
    }

    public final float computeDelta(ScrollClamp scrollClamp, long j) {
        long j2 = currentPosition();
        int i = this.velocityTracker.list.getSize() - 1;
        Object[] objArr = this.velocityTracker.list.getContent();
        int length = objArr.length;
        BoundsRect boundsRect = null;
        // Only walks when the last index fits inside the backing array.
        if (i < length) {
            // Walk the requests from newest to oldest, stopping at the first one past the current position
            for (; i >= 0; i--) {
                BoundsRect boundsRect2 = BoundsRect.of((Rect) ((ContentInViewNode.Request) objArr[i]).getCurrentBounds().invoke());
                if (boundsRect2 != null) {
                    long jPacked = boundsRect2.packed();
                    long jNormalize = Floats.normalize(currentPosition());
                    zv1 orientation = this.orientation;
                    int iOrdinal0 = orientation.ordinal();
                    int iCompare;
                    // Ordinal 0 compares the low (y) halves, ordinal 1 the high (x) halves; any
                    // other orientation logs and yields 0.
                    if (iOrdinal0 != 0) {
                        if (iOrdinal0 != 1) {
                            Log2.wtf();
                            return 0.0f;
                        }
                        iCompare = Float.compare(Float.intBitsToFloat((int) (jPacked >> 32)), Float.intBitsToFloat((int) (jNormalize >> 32)));
                    } else {
                        iCompare = Float.compare(Float.intBitsToFloat((int) (jPacked & 4294967295L)), Float.intBitsToFloat((int) (jNormalize & 4294967295L)));
                    }
                    // The first rect past the position ends the walk. It is used only when nothing
                    // was kept yet; otherwise the last rect at or before the position wins.
                    if (iCompare > 0) {
                        if (boundsRect == null) {
                            boundsRect = boundsRect2;
                        }
                        break;
                    }
                    boundsRect = boundsRect2;
                }
            }
        }
        // With no rect found, only a running fling falls back to the anchor; otherwise there is no
        // delta.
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
        long jNormalize2 = Floats.normalize(j2);
        zv1 orientation2 = this.orientation;
        int iOrdinal = orientation2.ordinal();
        if (iOrdinal != 0) {
            if (iOrdinal != 1) {
                Log2.wtf();
                return 0.0f;
            }
            float f = boundsRect.left;
            // j's halves are read as ints, while the normalized j2 is read as float bits.
            return scrollClamp.clampScrollDelta(f - ((int) (j >> 32)), boundsRect.right - f, Float.intBitsToFloat((int) (jNormalize2 >> 32)));
        }
        float f2 = boundsRect.top;
        return scrollClamp.clampScrollDelta(f2 - ((int) (j & 4294967295L)), boundsRect.bottom - f2, Float.intBitsToFloat((int) (jNormalize2 & 4294967295L)));
    }

    /**
     * Maps the -1 sentinel to 0.
     */
    public final long currentPosition() {
        long j = this.position;
        return Longs.equal(j, -1L) ? 0L : j;
    }

    /**
     * A null spring falls back to the shared default. A still-running animation is only logged;
     * the new one is launched anyway.
     */
    public final void launchAnimation(long j) {
        ScrollClamp defaultDragAnimatorSpring = this.spring;
        if (defaultDragAnimatorSpring == null) {
            defaultDragAnimatorSpring = (ScrollClamp) Comparisons.getOrCreate(this, SpringDefaults.DEFAULT);
        }
        if (this.animationRunning) {
            Logger.warn("launchAnimation called when previous animation was running");
        }
        ScrollClamp scrollClamp = this.spring;
        if (scrollClamp == null) {
            scrollClamp = (ScrollClamp) Comparisons.getOrCreate(this, SpringDefaults.DEFAULT);
        }
        ScrollClamp.defaultScroll.getClass();
        AnimationTracker tracker = new AnimationTracker(ScrollSpecs.defaultSpec);
        AppComposables.startCoroutineWithDefaults(getScope(), null, new SettleCoroutine(this, tracker, defaultDragAnimatorSpring, j, null), 1);
    }

    /**
     * Returns the clamped main-axis delta in its own half and 0.0 in the other. For example, a
     * horizontal delta of 12.5 puts 12.5's float bits in the high 32 bits and 0.0 in the low bits.
     */
    public final long computeTarget(BoundsRect boundsRect, long j, long j2) {
        long jNormalize = Floats.normalize(j);
        zv1 orientation = this.orientation;
        int iOrdinal = orientation.ordinal();
        if (iOrdinal != 0) {
            if (iOrdinal != 1) {
                Log2.wtf();
                return 0L;
            }
            ScrollClamp defaultDragAnimatorSpring = this.spring;
            if (defaultDragAnimatorSpring == null) {
                defaultDragAnimatorSpring = (ScrollClamp) Comparisons.getOrCreate(this, SpringDefaults.DEFAULT);
            }
            float f = boundsRect.left;
            float fClampScrollDelta = defaultDragAnimatorSpring.clampScrollDelta(f - ((int) (j2 >> 32)), boundsRect.right - f, Float.intBitsToFloat((int) (jNormalize >> 32)));
            return (((long) Float.floatToRawIntBits(fClampScrollDelta)) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L);
        }
        ScrollClamp defaultDragAnimatorSpring2 = this.spring;
        if (defaultDragAnimatorSpring2 == null) {
            defaultDragAnimatorSpring2 = (ScrollClamp) Comparisons.getOrCreate(this, SpringDefaults.DEFAULT);
        }
        float f2 = boundsRect.top;
        float fClampScrollDelta2 = defaultDragAnimatorSpring2.clampScrollDelta(f2 - ((int) (j2 & 4294967295L)), boundsRect.bottom - f2, Float.intBitsToFloat((int) (jNormalize & 4294967295L)));
        return (Float.floatToRawIntBits(fClampScrollDelta2) & 4294967295L) | (((long) Float.floatToRawIntBits(0.0f)) << 32);
    }

    @Override // app.core.DragListener
    public final void onDragUpdate(long j) {
        boolean z;
        long jCurrentPosition = currentPosition();
        // The new position is stored before the direction check, so it is recorded even when the
        // update returns early.
        this.position = j;
        zv1 orientation = this.orientation;
        int iOrdinal = orientation.ordinal();
        if (iOrdinal != 0) {
            if (iOrdinal != 1) {
                Log2.wtf();
                return;
            }
            z = Comparisons.compare((int) (j >> 32), (int) (jCurrentPosition >> 32)) < 0;
        } else {
            z = Comparisons.compare((int) (j & 4294967295L), (int) (jCurrentPosition & 4294967295L)) < 0;
        }
        if (z) {
            // The backward distance along the main axis, e.g. a vertical y going from 100 to 80
            // gives 20 in the low 32 bits. reverseDirection forces 0.
            long j2 = this.reverseDirection ? 0L : this.orientation == zv1.Vertical ? (((int) (jCurrentPosition & 4294967295L)) - ((int) (j & 4294967295L))) & 4294967295L : (((long) ((int) (jCurrentPosition >> 32))) - ((long) ((int) (j >> 32)))) << 32;
            BoundsRect boundsRect = (BoundsRect) this.anchors.get();
            // A fling starts only when anchors exist, nothing is running, the old position was
            // settled and the new delta would leave it unsettled.
            if (boundsRect == null || this.animationRunning || this.flinging || !isSettled(this, boundsRect, jCurrentPosition, 0L, 2) || isSettled(this, boundsRect, 0L, j2, 1)) {
                return;
            }
            // Set before launching so another drag update cannot start a second fling.
            this.flinging = true;
            launchAnimation(j2);
        }
    }
}
