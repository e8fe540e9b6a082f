/*
 * Base for continuation-backed nodes that carry a small kind number and print as a lambda when
 * they have no completion.
 */
package app.core;

import kotlin.coroutines.Continuation;

public abstract class TaggedNode extends AbstractContinuation implements Indexed {
   public final byte kind;

   public TaggedNode(int kind, Continuation completion) {
      super(completion);
      // The kind is narrowed to a byte, so values outside -128..127 wrap; for example, 200 reads
      // back from getKind as -56.
      this.kind = (byte)kind;
   }

   @Override
   public final int getKind() {
      return this.kind;
   }

   @Override
   public final String toString() {
      // Without a completion the node is rendered as a lambda.
      if (this.getCompletion() == null) {
         ReflectionSupport.factory.getClass();
         return LambdaRenderer.render(this);
      } else {
         return super.toString();
      }
   }
}
