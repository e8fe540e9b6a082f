/*
 * On construction, picks the modern clock source on API 34 (UPSIDE_DOWN_CAKE) or later, and the
 * legacy one on older devices.
 */
package app.core;

import android.os.Build;

public final class SdkAdapter implements PlatformSupport {
   public final ClockSource clock;

   public SdkAdapter() {
      this.clock = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? ModernClocks.instance : LegacyClocks.instance;
      UiHelpers.toList(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
   }
}
