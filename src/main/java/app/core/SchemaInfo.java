// protobuf-lite's MessageInfo under the name MessageInfoFactory2 gives it (MessageSchemaInfo).
package app.core;

public final class SchemaInfo extends MessageSchemaInfo {
    SchemaInfo(Object info) {
        super(info);
    }
}
