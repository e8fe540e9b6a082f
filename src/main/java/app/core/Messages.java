package app.core;

/** Kotlin's String functions (StringUtils); methodIndex is the ordinal of protobuf-lite's MethodToInvoke from R8's switch-map number (ProtoMessage). */
public final class Messages extends StringUtils {
    /** A message dialog (Navigator.showMessage) under this name (CalendarActionTask cases 16 and 23). */
    public static void show(android.content.Context context, String text, String title) {
        Navigator.showMessage(context, text, title);
    }

    public static int methodIndex(int method) {
        return method - 1;
    }
}
