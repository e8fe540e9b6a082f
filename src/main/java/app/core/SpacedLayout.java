// Compose's Arrangement.spacedBy(dp): another name for SpacedArrangement.
package app.core;

public class SpacedLayout extends SpacedArrangement {
    public SpacedLayout(float space, Object alignment) {
        super(space, alignment);
    }
}
