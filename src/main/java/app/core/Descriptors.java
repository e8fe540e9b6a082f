/*
 * Holds one shared map-entry descriptor, built once in the static initializer. Its keys are
 * strings with an empty default, and its values are messages defaulting to the
 * PreferencesProto.Value default instance.
 */
package app.core;

import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.protobuf.MapEntryLite;

public abstract class Descriptors {
    public static final MapEntryLite stringToMessage;

    static {
        ScalarType sString = ProtoTypes.STRING;
        MessageType sMessage = ProtoTypes.MESSAGE;
        PreferencesProto.Value defaultsCreate = PreferencesProto.Value.getDefaultInstance();
        stringToMessage = MapEntryLite.newDefaultInstance(sString.real, "", sMessage.real, defaultsCreate);
    }
}
