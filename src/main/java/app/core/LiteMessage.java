// protobuf-lite's GeneratedMessageLite (DataStore's shaded copy) as the GeneratedMessageInfoFactory copies (MessageInfoFactory, SchemaInfoFactory) call it; ProtoMessage is another name for it. getDefaultInstance/defaultInstance is the library's package-private getDefaultInstance(Class), reached by reflection; dynamicMethod(n) its dynamicMethod under R8's switch-map number (Messages.methodIndex), BUILD_MESSAGE_INFO's answer (the library's package-private MessageInfo) held in a SchemaInfo.
package app.core;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public abstract class LiteMessage extends GeneratedMessageLite {
    public static <T extends LiteMessage> T getDefaultInstance(Class<T> type) {
        // Goes through PrivateFields.call by method name, so the compiler can check neither that
        // the method exists nor that its result is a T.
        return PrivateFields.call(GeneratedMessageLite.class, "getDefaultInstance", type);
    }

    public static <T extends LiteMessage> T defaultInstance(Class<T> type) {
        // Same result as getDefaultInstance; both names lead to one lookup.
        return getDefaultInstance(type);
    }

    public final Object dynamicMethod(int method) {
        // Messages.methodIndex turns the incoming number into a MethodToInvoke ordinal; an index
        // outside the enum throws ArrayIndexOutOfBoundsException.
        MethodToInvoke toInvoke = MethodToInvoke.values()[Messages.methodIndex(method)];
        Object result = dynamicMethod(toInvoke);
        // Only a BUILD_MESSAGE_INFO answer is wrapped in a SchemaInfo; every other result comes
        // back exactly as the library returned it.
        return toInvoke == MethodToInvoke.BUILD_MESSAGE_INFO ? new SchemaInfo(result) : result;
    }
}
