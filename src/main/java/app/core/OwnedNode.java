/*
 * Node that joins its owner's registry on attach and leaves it on detach; owner must be set before
 * attach.
 */
package app.core;

public final class OwnedNode extends ModifierNodeBase implements NodeCallbacks {
    public OwnerHost owner;


    @Override
    public final void onAttach() {
        owner.registry.attach(this);
    }

    @Override
    public final void onDetach() {
        owner.registry.detach(this);
    }
}
