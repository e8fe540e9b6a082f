/*
 * Abstract random-access list base that passes false to ListBase and requires count and progress
 * setters.
 */
package app.core;

import java.util.RandomAccess;

public abstract class AbstractFloatList extends ListBase implements RandomAccess, MutableListLike {
   protected AbstractFloatList() {
      super(false);
   }

   public abstract void setCount(int count);

   public abstract void setProgress(float progress);
}
