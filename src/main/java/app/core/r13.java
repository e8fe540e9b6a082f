// Material3's AlertDialog (ScreenLayout) under its short name.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function0;

public class r13 {
    public static void a(Function0 onDismissRequest, Object confirmButton, Modifier modifier, Object dismissButton, Object title,
            Object text, Shape shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor,
            DialogProperties properties, Composer composer, int changed, int defaults) {
        ScreenLayout.render(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor,
                iconContentColor, titleContentColor, textContentColor, properties, composer, changed, defaults);
    }
}
