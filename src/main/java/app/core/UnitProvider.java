/*
 * Shared function that ignores its value and continuation and completes at once with Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UnitProvider implements FlowValue {
   public static final UnitProvider INSTANCE = new UnitProvider();

   @Override
   public final Object invoke(Object value, Continuation continuation) {
      return Unit.INSTANCE;
   }
}
