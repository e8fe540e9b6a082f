/*
 * Supplies a fixed long, returning the same number from every get call.
 */
package app.core;

public final class ConstantLong implements LongProvider {
    public final long value;

    public ConstantLong(long value) {
        this.value = value;
    }

    @Override
    public final long get() {
        return this.value;
    }
}
