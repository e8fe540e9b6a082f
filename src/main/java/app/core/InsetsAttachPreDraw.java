// androidx.core's OneShotPreDrawListener (final, its constructor private: made by reflection) as the insets-animation copy registers it itself: the real one runs the action at the next pre-draw; this one, registered in its place, removes itself then and on detach.
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;
import androidx.core.view.OneShotPreDrawListener;

public final class InsetsAttachPreDraw implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    private final View view;
    private final OneShotPreDrawListener real;

    public InsetsAttachPreDraw(View view, Runnable action) {
        this.view = view;
        // This object, not real, is the one registered on the view; real sees only the calls
        // forwarded from here.
        real = PrivateFields.construct("androidx.core.view.OneShotPreDrawListener", view, action);
    }

    @Override
    public boolean onPreDraw() {
        // Removes this wrapper first, so a later pre-draw never reaches real and the action runs
        // once.
        remove();
        return real.onPreDraw();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Forwarded so real can take the new tree observer when the view is attached again.
        real.onViewAttachedToWindow(v);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Detaching unregisters both listeners without running the action, so a view removed
        // before drawing never runs it.
        remove();
    }

    private void remove() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        view.removeOnAttachStateChangeListener(this);
    }
}
