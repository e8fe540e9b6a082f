package app.core;

public final class ItemLoader {
    public static final ItemLoaderCompanion Companion = new ItemLoaderCompanion();
    public final IoDispatcher store;
    public final ItemCache cache;

    public ItemLoader(IoDispatcher store) {
        this.store = store;
        this.cache = new ItemCache((byte) 6);
    }

    /**
     * Both loads use ComposeHelpers.fetch on store with the same two flags. loadSince additionally
     * carries l.
     */
    public final Object load(AbstractContinuation continuation) {
        return ComposeHelpers.fetch(continuation, new SwitchFunction((byte) 19), this.store, true, false);
    }

    public final Object loadSince(long l, AbstractContinuation continuation) {
        return ComposeHelpers.fetch(continuation, new SinceFunction(l, (byte) 5), this.store, true, false);
    }
}
