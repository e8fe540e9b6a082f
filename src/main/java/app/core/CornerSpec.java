// Compose's Arrangement.spacedBy(dp): another name for SpacedArrangement.
package app.core;

public class CornerSpec extends SpacedArrangement {
    public CornerSpec(float space, Object alignment) {
        super(space, alignment);
    }
}
