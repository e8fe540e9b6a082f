/*
 * Drawing node that renders an animation from its AnimationState field. It owns a delegated
 * cache-drawing wrapper built around a handler that refers back to this node.
 */
package app.core;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.core.ui.DrawNode;

public final class ProgressNode extends NodeBase implements DrawNode {
   public CacheEntry cache;
   public float bias;
   public AnimationSpec animationState;
   public AnimationState spec;
   public final Wrapper progressModifier;

   public ProgressNode(float bias, AnimationSpec animationState, AnimationState spec) {
      super();
      this.bias = bias;
      this.animationState = animationState;
      this.spec = spec;
      // The handler receives this node, so the wrapper is attached and stored in progressModifier
      // only after the other fields are set.
      Wrapper wrapper = new Wrapper(new CacheDrawScope(), new ProgressHandler(this, (byte)14));
      this.attachNode(wrapper);
      this.progressModifier = wrapper;
   }

   @Override
   public final void draw(DrawScope scope) {
      Drawing.drawAnimation(scope, this.spec);
   }

   @Override
   public final boolean isTransparent() {
      return false;
   }

   @Override
   public final boolean needsRemeasure() {
      return false;
   }
}
