/*
 * Modifier element that carries a consumer mapping a target to a value, and creates or updates
 * nodes that hold it. Two elements are equal only when they hold the very same consumer instance,
 * and the hash follows that consumer's.
 */
package app.core;

final class StateBinding extends AbstractNode {
   public final Consumer source;

   public StateBinding(Consumer source) {
      this.source = source;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof StateBinding) {
            Consumer otherSource = ((StateBinding)other).source;
            if (this.source == otherSource) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final ModifierNodeBase createNode() {
      NodeImpl node = new NodeImpl(ResourceCloser.DEFAULT);
      node.mapper = this.source;
      return node;
   }

   @Override
   public final int hashCode() {
      return this.source.hashCode();
   }

   @Override
   public final void updateNode(ModifierNodeBase modifierNode) {
      NodeImpl node = (NodeImpl)modifierNode;
      // This is a reference check, so an equal but distinct consumer still triggers a recompute.
      if (node.mapper != this.source) {
         node.mapper = this.source;
         Ref target = node.target;
         // Recompute the mapped value and invalidate only when it changed.
         if (target != null) {
            MappedValue value = (MappedValue)this.source.handle(target);
            if (!Comparisons.areEqual(value, node.value)) {
               node.value = value;
               node.invalidate();
            }
         }
      }

   }
}
