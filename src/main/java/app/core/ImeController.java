/*
 * Shows and hides the soft keyboard for the held view through its WindowInsetsController, falling
 * back to the base controller. Showing always finishes with the base showKeyboard. Hiding uses the
 * base hideKeyboard only when no insets controller is available.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeController extends SoftKeyboardController {
    public View view;

    @Override
    public void showKeyboard() {
        View view = this.view;
        if (view != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).isActive();
        }
        WindowInsetsController windowInsetsController = null;
        if (view != null) {
            // getWindowInsetsController can return null, for example when the view is not
            // attached, so the result is checked before use.
            windowInsetsController = view.getWindowInsetsController();
        }
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsets.Type.ime());
        }
        super.showKeyboard();
    }

    @Override
    public void hideKeyboard() {
        WindowInsetsController windowInsetsController;
        View view = this.view;
        if (view != null) {
            windowInsetsController = view.getWindowInsetsController();
        } else {
            windowInsetsController = null;
        }
        if (windowInsetsController != null) {
            // The flag starts false and is handed to the listener. It is read straight after
            // registration, so only a change made while the listener is being added can skip the
            // InputMethodManager call below.
            AtomicBoolean imeVisible = new AtomicBoolean(false);
            ImeVisibilityListener listener = new ImeVisibilityListener(imeVisible);

            windowInsetsController.addOnControllableInsetsChangedListener(listener);
            if (!imeVisible.get() && view != null) {
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // The listener is removed right away, so it does not outlive this call.
            windowInsetsController.removeOnControllableInsetsChangedListener(listener);
            // The IME is hidden through the controller whether or not the InputMethodManager call
            // ran.
            windowInsetsController.hide(WindowInsets.Type.ime());
        } else {
            super.hideKeyboard();
        }
    }

    /**
     * Owner and kind are passed unchanged to the base controller.
     */
    public ImeController(Object owner, byte kind) {
        super(owner, kind);
    }
}
