/*
 * A continuation for StateMachine.process. When resumed, it stores the result and calls process
 * again with itself, so process can continue from the state kept in label.
 */
package app.core;

import java.io.File;
import java.io.FileOutputStream;

public final class CacheFileContinuation extends AbstractContinuation {
   public File cacheFile;
   public StateMachine outerState;
   public FileOutputStream outputStream;
   public FileOutputStream backupStream;
   public final StateMachine owner;
   public Object resultValue;
   /**
    * Holds the resume point of process. invokeSuspend adds the sign bit as a flag.
    */
   public int label;

   public CacheFileContinuation(StateMachine owner, AbstractContinuation completion) {
      // The completion is handed to the base class, so when process finishes, the result goes on
      // to the caller that started it.
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.resultValue = result;
      // Sets the sign bit of label before re-entering owner.process. The lower bits keep the saved
      // state, and the result is stored first.
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(null, this);
   }
}
