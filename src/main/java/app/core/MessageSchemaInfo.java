// protobuf-lite's MessageInfo (package-private in the library) as the GeneratedMessageInfoFactory copies return it: the message info a message's dynamicMethod built, held; SchemaInfo is another name for it.
package app.core;

public class MessageSchemaInfo {
    /**
     * Typed as Object because the library's type cannot be named outside its package.
     */
    public final Object info;

    /**
     * Package-private, so only app.core code wraps a message info.
     */
    MessageSchemaInfo(Object info) {
        this.info = info;
    }
}
