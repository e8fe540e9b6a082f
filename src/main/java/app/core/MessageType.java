// protobuf-lite's WireFormat.FieldType as Descriptors types a map entry's value (ScalarType).
package app.core;

import androidx.datastore.preferences.protobuf.WireFormat;

public final class MessageType extends ScalarType {
    /**
     * Package-private, so only app.core builds one; the field type passes to ScalarType unchanged.
     */
    MessageType(WireFormat.FieldType real) {
        super(real);
    }
}
