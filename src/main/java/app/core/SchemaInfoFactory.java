/*
 * Answers for a message class whether a schema can be produced and, if so, which one, switching on
 * a byte kind fixed at construction. Callers are meant to ask isSupported first and call
 * getMessageInfo only after a yes, because every kind but 0 throws there instead of answering.
 */
package app.core;

/**
 * Kind 0 supports LiteMessage subclasses; every other kind supports nothing.
 */
public final class SchemaInfoFactory implements MessageInfoSource {
    /**
     * A shared kind-0 instance, the only kind whose answers are not all negative.
     */
    public static final SchemaInfoFactory DEFAULT = new SchemaInfoFactory((byte) 0);
    public final byte kind;

    public SchemaInfoFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSupported(Class clazz) {
        switch (this.kind) {
            case 0:
                return LiteMessage.class.isAssignableFrom(clazz);
            default:
                return false;
        }
    }

    @Override
    public SchemaInfo getMessageInfo(Class clazz) {
        switch (this.kind) {
            case 0:
                // Unsupported classes are reported and yield null rather than a schema.
                if (!LiteMessage.class.isAssignableFrom(clazz)) {
                    Iterators.reportIllegal("Unsupported message type: " + clazz.getName());
                    return null;
                } else {
                    try {
                        // asSubclass cannot fail here, since the check above already proved
                        // LiteMessage is assignable from clazz.
                        Class<? extends LiteMessage> subclass = clazz.asSubclass(LiteMessage.class);
                        // The schema comes from the default instance's dynamicMethod(3). Any
                        // failure is rethrown with the class name attached.
                        return (SchemaInfo) LiteMessage.defaultInstance(subclass).dynamicMethod(3);
                    } catch (Exception e) {
                        throw new RuntimeException("Unable to get message info for " + clazz.getName(), e);
                    }
                }
            default:
                // isSupported is false for other kinds, so callers should never reach here.
                throw new IllegalStateException("This should never be called.");
        }
    }
}
