/*
 * Coroutine context element whose key depends only on its tag byte. Tag 0 keys on a shared holder,
 * tag 1 on the shared tagOne instance, and other tags on the element itself. Lookup, combining,
 * key removal and folding call the same standard element helpers for every tag, so the tag changes
 * only which key the element is stored under.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public final class TypeTag implements Combinable, ContextKey {
   public static final ShapeHolder keyFour = new ShapeHolder((byte)4);
   public static final TypeTag tagOne = new TypeTag((byte)1);
   public static final TypeTag tagTwo = new TypeTag((byte)2);
   public final byte tag;

   public TypeTag(byte tag) {
      this.tag = tag;
   }

   @Override
   public final ContextKey getKey() {
      switch(this.tag) {
      case 0:
         // Every tag-0 element shares keyFour, so adding a second one to a context replaces the
         // first.
         return keyFour;
      case 1:
         // Every tag-1 element is keyed by tagOne, so a new TypeTag((byte)1) is found under
         // tagOne.
         return tagOne;
      default:
         // Tag 2 and any other tag key on the instance itself, so two distinct such instances can
         // sit in one context at once.
         return this;
      }
   }

   @Override
   public final Combinable merge(ContextKey key) {
      switch(this.tag) {
      case 0:
         return Comparisons.getElement(this, key);
      case 1:
         return Comparisons.getElement(this, key);
      default:
         return Comparisons.getElement(this, key);
      }
   }

   @Override
   public final CoroutineContext applyTo(CoroutineContext context) {
      switch(this.tag) {
      case 0:
         return Comparisons.plusContext(this, context);
      case 1:
         return Comparisons.plusContext(this, context);
      default:
         return Comparisons.plusContext(this, context);
      }
   }

   @Override
   public final CoroutineContext plus(ContextKey key) {
      switch(this.tag) {
      case 0:
         return Comparisons.minusKey(this, key);
      case 1:
         return Comparisons.minusKey(this, key);
      default:
         return Comparisons.minusKey(this, key);
      }
   }

   @Override
   public final Object fold(Object initial, SuspendFunction operation) {
      switch(this.tag) {
      case 0:
         // Folding a single element calls the operation exactly once, with the accumulator and
         // this element.
         return operation.invoke(initial, this);
      case 1:
         return operation.invoke(initial, this);
      default:
         return operation.invoke(initial, this);
      }
   }
}
