/*
 * Horizontal placement by a bias value, with value equality.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalBias implements HorizontalAlignment {
   public final float bias;

   public HorizontalBias(float bias) {
      this.bias = bias;
   }

   @Override
   public final int align(int size, int space, LayoutDirection layoutDirection) {
      // The offset is round((bias + 1) * (space - size) / 2): bias -1 gives 0, bias 0 with size 20
      // in space 100 gives 40, and bias 1 gives 80; layout direction is not used.
      return Math.round((this.bias + 1.0F) * (float)(space - size) / 2.0F);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HorizontalBias)) {
         return false;
      } else {
         HorizontalBias that = (HorizontalBias)other;
         // Float.compare treats NaN as equal to itself and 0.0 and -0.0 as different, which
         // matches Float.hashCode.
         return Float.compare(this.bias, that.bias) == 0;
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.bias);
   }

   @Override
   public final String toString() {
      return "Horizontal(bias=" + this.bias + ')';
   }
}
