// protobuf-lite's GeneratedMessageLite (DataStore's shaded copy) as ProtoSettings extends it (LiteMessage is another name, with the members its factory copies call): newMethod is its dynamicMethod, numbered as R8's switch map numbers MethodToInvoke (ordinal + 1; Messages.methodIndex gives the ordinal back), registerDefault is registerDefaultInstance, DefaultParser its DefaultInstanceBasedParser (parses into a new instance of the default instance's type).
package app.core;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public abstract class ProtoMessage extends LiteMessage {
    public abstract Object newMethod(int method);

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // The arguments are dropped and only the method number is passed on: the first
        // MethodToInvoke constant, ordinal 0, arrives as 1, and the third arrives as 3.
        return newMethod(method.ordinal() + 1);
    }

    /**
     * Records instance with protobuf-lite as the default for type, and later default lookups for
     * that type return it.
     */
    public static void registerDefault(Class type, ProtoMessage instance) {
        registerDefaultInstance(type, instance);
    }

    public static final class DefaultParser extends DefaultInstanceBasedParser implements MessageParser {
        public DefaultParser(GeneratedMessageLite defaultInstance) {
            super(defaultInstance);
        }
    }
}
