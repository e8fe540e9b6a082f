package app.core;

/** Packs half of one size component together with the given value as float bits,
 *  maps it through {@code current} and returns one float component of the result. */
public final class FloatPairReducer {
    public final byte mode;
    public final SuspendFunction operand;

    public final float reducePair(float value, PairCodec previous, PairCodec current) {
        switch (this.mode) {
            case 0:
                // High 32 bits are read as an int, not float bits, then halved: 10 gives 5.0f.
                // Value fills the low word; the low word is returned.
                long j = Float.floatToRawIntBits((int) (previous.pack() >> 32) / 2.0f);
                return Float.intBitsToFloat((int) (current.mixPair(previous, (Float.floatToRawIntBits(value) & 4294967295L) | (j << 32)) & 4294967295L));
            default:
                // Mirror case: the low word is halved and value goes high; the high word is
                // returned.
                float half = (int) (previous.pack() & 4294967295L) / 2.0f;
                long bits = Float.floatToRawIntBits(value);
                return Float.intBitsToFloat((int) (current.mixPair(previous, (Float.floatToRawIntBits(half) & 4294967295L) | (bits << 32)) >> 32));
        }
    }

    public FloatPairReducer(SuspendFunction operand, byte mode) {
        this.mode = mode;
        this.operand = operand;
    }
}
