/*
 * A snapshot that is always ready and never empty; copy returns the same instance, so it holds no
 * per-copy state.
 */
package app.core;

public final class NoOpSnapshot extends SnapshotBase implements Suspended {

    @Override
    public final NoOpSnapshot copy() {
        return this;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
