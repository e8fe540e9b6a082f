package app.core;

public final class DefaultDrawer extends Drawer {
    /**
     * Shared instance built with the arguments 0, 2 and 1.
     */
    public static final DefaultDrawer DEFAULT = new DefaultDrawer(0, 2, 1);

    @Override // app.core.Drawer
    public final void render(Arguments args, SnapshotView snapshot, SlotBuilder builder, EntityRegistry entities, NodeContext node) {
        Texture texture = (Texture) args.get(1);
        Crop mCropHorizontal = (Crop) args.get(0);
        builder.begin();
        mCropHorizontal.getClass();
        builder.set(texture, texture.resolve(mCropHorizontal));
        builder.end();
    }

    public DefaultDrawer(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }
}
