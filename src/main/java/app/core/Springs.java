/*
 * Shared spring specs built once in a static initializer.
 */
package app.core;

import androidx.compose.animation.core.SpringSpec;

public final class Springs {
   public static final SpringSpec bouncySpringLow;
   public static final SpringSpec bouncySpringMedium;
   public static final SpringSpec bouncySpringSoft;
   public static final SpringSpec fastSpring;
   public static final SpringSpec fastestSpring;
   public static final Springs INSTANCE;
   public static final SpringSpec regularSpring;

   static {
      INSTANCE = new Springs();
      // The first argument is 0.9 for the three bouncy specs and 1.0 for the others. The second
      // argument runs Low 300, Soft 700 and Medium 1400 for the bouncy specs, and regular 800,
      // fast 1600 and fastest 3800 for the rest.
      bouncySpringSoft = SpringFactory.create(0.9F, 700.0F, null, 4);
      bouncySpringMedium = SpringFactory.create(0.9F, 1400.0F, null, 4);
      bouncySpringLow = SpringFactory.create(0.9F, 300.0F, null, 4);
      fastSpring = SpringFactory.create(1.0F, 1600.0F, null, 4);
      fastestSpring = SpringFactory.create(1.0F, 3800.0F, null, 4);
      regularSpring = SpringFactory.create(1.0F, 800.0F, null, 4);
   }
}
