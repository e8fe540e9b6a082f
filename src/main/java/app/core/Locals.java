package app.core;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** The composition locals the screens read under this name: Material3's LocalTypography, Android's LocalContext and LocalConfiguration. */
public class Locals extends TypeScaleLocal {
    public static final fe0 typography = current;
    public static final fe0 TYPOGRAPHY = current;
    public static final fe0 LocalContext = AndroidLocals.context;
    public static final fe0 LocalConfiguration = new fe0(AndroidCompositionLocals_androidKt.getLocalConfiguration(), null);
}
