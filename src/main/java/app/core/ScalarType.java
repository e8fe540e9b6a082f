// protobuf-lite's WireFormat.FieldType (DataStore's shaded copy; an enum, so held) as Descriptors types a map entry's key; MessageType is another name for it.
package app.core;

import androidx.datastore.preferences.protobuf.WireFormat;

public class ScalarType {
    public final WireFormat.FieldType real;

    /**
     * Keeps the WireFormat.FieldType unchanged in the public field, and the package-private
     * constructor leaves creation to app.core.
     */
    ScalarType(WireFormat.FieldType real) {
        this.real = real;
    }
}
