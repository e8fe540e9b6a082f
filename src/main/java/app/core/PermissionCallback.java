// androidx's ActivityResultLauncher (what rememberLauncherForActivityResult gives) under the files' name: launch hands the input to the real launcher.
package app.core;

import androidx.activity.result.ActivityResultLauncher;

public class PermissionCallback {
    public final ActivityResultLauncher real;

    public PermissionCallback(ActivityResultLauncher real) {
        this.real = real;
    }

    public void launch(Object input) {
        // The input is untyped here. It must match what the wrapped launcher's contract expects,
        // such as a String array for the calendar permissions.
        real.launch(input);
    }

    /** launch as the calendar's permission prompt and the click actions name it. */
    public void onResult(Object input) {
        // Identical to launch. Nothing is returned, and any result arrives through the launcher's
        // registered callback.
        launch(input);
    }
}
