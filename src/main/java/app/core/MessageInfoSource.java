// protobuf-lite's MessageInfoFactory (package-private in the library, so its copies cannot plug into it) as its two copies implement it: messageInfoFor and getMessageInfo are its one lookup under two names (each copy overrides one; each default calls the other).
package app.core;

public interface MessageInfoSource {
    boolean isSupported(Class type);

    /**
     * An implementation that overrides neither lookup recurses between the two defaults until
     * StackOverflowError.
     */
    default MessageSchemaInfo messageInfoFor(Class type) {
        return getMessageInfo(type);
    }

    default SchemaInfo getMessageInfo(Class type) {
        // The result must be a SchemaInfo, or the cast throws ClassCastException.
        return (SchemaInfo) messageInfoFor(type);
    }
}
