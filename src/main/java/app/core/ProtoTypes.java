// protobuf-lite's WireFormat.FieldType constants that Descriptors reads.
package app.core;

import androidx.datastore.preferences.protobuf.WireFormat;

public final class ProtoTypes {
    /**
     * Each field type is wrapped once, at class load, and shared through these static fields.
     */
    public static final ScalarType STRING = new ScalarType(WireFormat.FieldType.STRING);
    public static final MessageType MESSAGE = new MessageType(WireFormat.FieldType.MESSAGE);
}
