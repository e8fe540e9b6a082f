/*
 * Listens for window-inset dispatches on a view and, when inset sizes change after the view has
 * been laid out, drives an animation from the previous insets to the new ones. The constructor
 * snapshots the view's current insets through a builder chosen by SDK level. Between calls,
 * lastInsets holds the insets of the previous dispatch. Each dispatch compares old and new insets
 * per type bit, picks an interpolator and duration, builds bounds and a ValueAnimator, and defers
 * starting it to a pre-draw listener. Every path hands the insets on to the view's own handling
 * unless the view carries the tag_on_apply_window_listener tag, in which case they are returned
 * untouched.
 */
package app.core;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;
import androidx.core.graphics.Insets;

import java.util.Objects;

import ru.solvonia.gosha.R;

public final class WindowInsetsAnimator implements View.OnApplyWindowInsetsListener {
    public final InsetsHolder delegate;
    /**
     * Insets from the previous dispatch, the base each new dispatch is compared against; null when
     * the view had none to read.
     */
    public WindowInsetsCompat lastInsets;

    /**
     * The builder class is picked from the newest to the oldest SDK level; when the view yields no
     * insets, lastInsets starts null and is filled on a later dispatch.
     */
    public WindowInsetsAnimator(View view, InsetsHolder insetsHolder) {
        this.delegate = insetsHolder;
        int i = InsetsConstants.TYPE_DEFAULT;
        WindowInsetsCompat fromView = InsetsCompatHelper.fromView(view);
        WindowInsetsCompat build = null;
        if (fromView != null) {
            WindowInsetsCompatImplBuilder builder;
            if (Build.VERSION.SDK_INT >= 36) {
                builder = new InsetsImpl36(fromView);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                builder = new ObservedNode(fromView);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                builder = new InsetsImpl34(fromView);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder = new InsetsImpl31(fromView);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                builder = new InsetsImpl30(fromView);
            } else {
                builder = new InsetsImplBase(fromView);
            }
            build = builder.build();
        }
        this.lastInsets = build;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Before the first layout the new insets are only recorded as the baseline, and no
        // animation is built.
        if (!view.isLaidOut()) {
            this.lastInsets = WindowInsetsCompat.fromWindowInsets(windowInsets, view);
            if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
                return windowInsets;
            }
            return view.onApplyWindowInsets(windowInsets);
        }
        WindowInsetsCompat fromWindowInsets2 = WindowInsetsCompat.fromWindowInsets(windowInsets, view);
        InsetsState state = fromWindowInsets2.insets;
        WindowInsetsCompat previous = this.lastInsets;
        // Retries reading the view's insets if none were recorded; if that also fails, the new
        // insets become the baseline and no animation runs.
        if (previous == null) {
            int i = InsetsConstants.TYPE_DEFAULT;
            previous = InsetsCompatHelper.fromView(view);
            this.lastInsets = previous;
        }
        if (previous == null) {
            this.lastInsets = fromWindowInsets2;
            if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                return view.onApplyWindowInsets(windowInsets);
            }
            return windowInsets;
        }
        InsetsHolder callback = InsetsAnimations.getCallback(view);
        // When the callback's insets already equal the new ones, nothing is animated and
        // lastInsets is left as it was.
        if (callback != null && Objects.equals(callback.insets, fromWindowInsets2)) {
            if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                return view.onApplyWindowInsets(windowInsets);
            }
            return windowInsets;
        } else {
            int[] increased = new int[1];
            int[] decreased = new int[1];
            WindowInsetsCompat windowInsetsCompat = this.lastInsets;
            // Collect the inset types that grew or shrank since the last dispatch.
            for (int type = 1; type <= 512; type <<= 1) {
                Insets insets = state.getInsets(type);
                Insets insets2 = windowInsetsCompat.insets.getInsets(type);
                boolean noneSmaller = true;
                boolean anyLarger = (insets.left > insets2.left || insets.top > insets2.top || insets.right > insets2.right || insets.bottom > insets2.bottom) ? true : false;
                if (!(insets.left >= insets2.left && insets.top >= insets2.top && insets.right >= insets2.right && insets.bottom >= insets2.bottom)) {
                    noneSmaller = false;
                }
                if (anyLarger != (!noneSmaller)) {
                    if (anyLarger) {
                        increased[0] = increased[0] | type;
                    } else {
                        decreased[0] = decreased[0] | type;
                    }
                }
            }
            int increasedTypes = increased[0];
            int decreasedTypes = decreased[0];
            int changedTypes = decreasedTypes | increasedTypes;
            // No type changed in a single direction, so the new insets are only recorded and
            // passed on.
            if (changedTypes == 0) {
                this.lastInsets = fromWindowInsets2;
                if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                    return view.onApplyWindowInsets(windowInsets);
                }
                return windowInsets;
            }
            WindowInsetsCompat windowInsetsCompat2 = this.lastInsets;
            Interpolator interpolator = null;
            // Bit 8 takes priority over the other bits; with none of the checked bits in either
            // mask, the interpolator stays null.
            if ((increasedTypes & 8) != 0) {
                interpolator = InsetsAnimations.IME_SHOW_INTERPOLATOR;
            } else if ((decreasedTypes & 8) != 0) {
                interpolator = InsetsAnimations.IME_HIDE_INTERPOLATOR;
            } else if ((increasedTypes & 519) != 0) {
                interpolator = InsetsAnimations.SHOW_INTERPOLATOR;
            } else if ((decreasedTypes & 519) != 0) {
                interpolator = InsetsAnimations.HIDE_INTERPOLATOR;
            }
            // Duration is 160 ms when bit 8 changed and 250 ms otherwise; the same value is read
            // back for the ValueAnimator, which runs the fraction from 0 to 1.
            InsetsAnimation insetsAnimation = new InsetsAnimation(changedTypes, interpolator, (changedTypes & 8) != 0 ? (long) 160 : (long) 250);
            insetsAnimation.controller.setTarget(0.0f);
            ValueAnimator duration = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(insetsAnimation.controller.getDuration());
            Insets insets3 = state.getInsets(changedTypes);
            Insets insets4 = windowInsetsCompat2.insets.getInsets(changedTypes);
            // Bounds are the per-side minimum and maximum of old and new insets over all changed
            // types, so a bottom that moves between 0 and 800 gives a lower bound of 0 and an
            // upper bound of 800, whichever way it moved.
            InsetsBounds insetsBounds = new InsetsBounds(Insets.of(Math.min(insets3.left, insets4.left), Math.min(insets3.top, insets4.top), Math.min(insets3.right, insets4.right), Math.min(insets3.bottom, insets4.bottom)), Insets.of(Math.max(insets3.left, insets4.left), Math.max(insets3.top, insets4.top), Math.max(insets3.right, insets4.right), Math.max(insets3.bottom, insets4.bottom)), (byte) 12);
            InsetsAnimations.dispatchAnimation(view, insetsAnimation, fromWindowInsets2, false);
            duration.addUpdateListener(new InsetsUpdateListener(insetsAnimation, fromWindowInsets2, windowInsetsCompat2, changedTypes, view));
            duration.addListener(new InsetsAnimatorListener(view, insetsAnimation));
            // The animator is not started here; the starter runs from a listener that is
            // registered on the view both for pre-draw and for attach-state changes.
            InsetsAnimationStarter insetsAnimationStarter = new InsetsAnimationStarter(view, insetsAnimation, insetsBounds, duration);
            InsetsAttachPreDraw insetsAttachPreDraw = new InsetsAttachPreDraw(view, insetsAnimationStarter);
            view.getViewTreeObserver().addOnPreDrawListener(insetsAttachPreDraw);
            view.addOnAttachStateChangeListener(insetsAttachPreDraw);
            // The new insets become the baseline at once, so the next dispatch is compared with
            // them even while this animation is still running.
            this.lastInsets = fromWindowInsets2;
            if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                return view.onApplyWindowInsets(windowInsets);
            }
            return windowInsets;
        }
    }
}
