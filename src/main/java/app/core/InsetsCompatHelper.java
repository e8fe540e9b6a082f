// androidx.core's ViewCompat.getRootWindowInsets as the insets-animation copy asks a view for its insets (null when it has none).
package app.core;

import android.view.View;
import androidx.core.view.ViewCompat;

public final class InsetsCompatHelper {
    public static WindowInsetsCompat fromView(View view) {
        // The root insets come from the view's window, so a view that is not yet attached has none
        // to give.
        return WindowInsetsCompat.of(ViewCompat.getRootWindowInsets(view));
    }
}
