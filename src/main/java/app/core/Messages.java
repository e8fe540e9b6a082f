package app.core;

/** Kotlin's String functions (StringUtils); methodIndex is the ordinal of protobuf-lite's MethodToInvoke from R8's switch-map number (ProtoMessage). */
public final class Messages extends StringUtils {
    public static int methodIndex(int method) {
        return method - 1;
    }
}
