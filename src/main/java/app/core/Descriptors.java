package app.core;

/**
 * Descriptor mapping string keys to message values, built once at class load with default options.
 */
public abstract class Descriptors {
    public static final Descriptor stringToMessage;

    static {
        ScalarType sString = ProtoTypes.STRING;
        MessageType sMessage = ProtoTypes.MESSAGE;
        Defaults defaultsCreate = Defaults.create();
        stringToMessage = new Descriptor(sString, sMessage, defaultsCreate);
    }
}
