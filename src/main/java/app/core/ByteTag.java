/*
 * Wraps one byte as a ByteValue and exposes four shared ByteTag constants, each built through the
 * public constructor.
 */
package app.core;

public final class ByteTag extends ByteValue {

    public static final ByteTag TYPE_ONE = new ByteTag((byte) 21);
    public static final ByteTag TYPE_TWO = new ByteTag((byte) 21);
    public static final ByteTag TYPE_THREE = new ByteTag((byte) 21);
    public static final ByteTag TYPE_FOUR = new ByteTag((byte) 21);

    public ByteTag(byte tag) {
        super(tag);
    }
}
