// protobuf-lite's MessageInfo under the name SchemaInfoFactory gives it (MessageSchemaInfo).
package app.core;

public final class SchemaInfo extends MessageSchemaInfo {
    /**
     * Package-private, so only app.core code builds one; info goes straight to the superclass.
     */
    SchemaInfo(Object info) {
        super(info);
    }
}
