/*
 * Collects locals read through CompositionLocalKey. typography and TYPOGRAPHY both alias the
 * inherited current key, and LocalContext reuses AndroidLocals.context. LocalConfiguration wraps
 * the platform's configuration local with no view, so reading it returns the raw configuration.
 */
package app.core;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** The composition locals the screens read under this name: Material3's LocalTypography, Android's LocalContext and LocalConfiguration. */
public class Locals extends TypeScaleLocal {
    public static final CompositionLocalKey typography = current;
    public static final CompositionLocalKey TYPOGRAPHY = current;
    public static final CompositionLocalKey LocalContext = AndroidLocals.context;
    public static final CompositionLocalKey LocalConfiguration = new CompositionLocalKey(AndroidCompositionLocals_androidKt.getLocalConfiguration(), null);
}
