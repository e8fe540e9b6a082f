/*
 * Supplies schema info for message classes. The shared INSTANCE, of kind 0, accepts any
 * LiteMessage subclass and reads the info from its default instance through dynamicMethod(3); any
 * other kind supports no class and throws if asked anyway.
 */
package app.core;

public final class MessageInfoFactory implements MessageInfoSource {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory((byte) 0);
    public final byte kind;

    public MessageInfoFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final MessageSchemaInfo messageInfoFor(Class type) {
        switch (this.kind) {
            case 0:
                MessageSchemaInfo info = null;
                if (LiteMessage.class.isAssignableFrom(type)) {
                    try {
                        // Any exception raised here, including a failed cast, is rethrown as a
                        // RuntimeException that names the type.
                        return (MessageSchemaInfo) LiteMessage.getDefaultInstance(type.asSubclass(LiteMessage.class)).dynamicMethod(3);
                    } catch (Exception e) {
                        throw new RuntimeException("Unable to get message info for ".concat(type.getName()), e);
                    }
                } else {
                    // The null return is reached only if Preconditions.error returns instead of
                    // throwing.
                    Preconditions.error("Unsupported message type: ".concat(type.getName()));
                    return info;
                }
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean isSupported(Class clazz) {
        switch (this.kind) {
            case 0:
                return LiteMessage.class.isAssignableFrom(clazz);
            default:
                return false;
        }
    }
}
