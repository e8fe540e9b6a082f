/*
 * Placeable whose content bounds are read from the owner on every getContent call rather than
 * stored.
 */
package app.core;

public final class ContentAdapter extends Placeable {
    public final BoundsOwner owner;

    @Override
    public BoundsRect getContent() {
        return this.owner.bounds();
    }

    public ContentAdapter(BoundsOwner owner) {
        this.owner = owner;
    }
}
