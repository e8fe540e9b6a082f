/*
 * Copies this node's alpha and enabled flag into an AlphaState, reusing the previous object when
 * it is one and allocating a new one otherwise.
 */
package app.core;

public final class ModifierNode extends ModifierBase implements ParentDataSource {
  public float alpha;
  public boolean enabled;

  @Override
  public final Object toAlphaState(DensityScope density, Object previous) {
    AlphaState state = previous instanceof AlphaState ? (AlphaState) previous : null;
    if (state == null) {
      state = new AlphaState();
    }
    state.alpha = alpha;
    state.enabled = enabled;
    return state;
  }
}
