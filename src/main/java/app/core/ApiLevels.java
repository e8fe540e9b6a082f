/*
 * Flag computed once at class load: true on API 34 or newer.
 */
package app.core;

import android.os.Build;

public abstract class ApiLevels {

    public static final boolean atLeastApi34 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
}
