/*
 * Serialises a plain String for kotlinx.serialization: encoding writes it with encodeString and
 * decoding reads it back with decodeString, so formats treat it as a primitive, and JSON, for
 * instance, writes it as a quoted string. The serializer holds no state, so the single INSTANCE
 * and its descriptor serve every caller.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class StringSerializer implements KSerializer {
    public static final StringSerializer INSTANCE = new StringSerializer();
    /**
     * One shared descriptor of STRING kind named "kotlin.String" serves every use of INSTANCE.
     */
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.String", PrimitiveKinds.STRING);
    @Override public final SerialDescriptor getDescriptor() { return descriptor; }
    @Override public final Object deserialize(Decoder decoder) { return decoder.decodeString(); }
    /**
     * The value must be a String; anything else throws ClassCastException.
     */
    @Override public final void serialize(Encoder encoder, Object obj) { String value = (String) obj; encoder.encodeString(value); }
}
