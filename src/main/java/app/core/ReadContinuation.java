/*
 * Holds the state of a suspended ReadSource.read call. invokeSuspend stores the result, sets the
 * top bit of bits, and re-calls read with 0 and null plus this object.
 */
package app.core;

public final class ReadContinuation extends AbstractContinuation {
    public final ReadSource owner;
    public Object input;
    public int bits;

    public ReadContinuation(ReadSource readSource, AbstractContinuation continuation) {
        super(continuation);
        this.owner = readSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.bits |= Integer.MIN_VALUE;
        return this.owner.read(0L, null, this);
    }
}
