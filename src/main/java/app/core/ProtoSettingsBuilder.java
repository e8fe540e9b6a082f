// protobuf-lite's GeneratedMessageLite.Builder for ProtoSettings (a message with no fields).
package app.core;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class ProtoSettingsBuilder extends GeneratedMessageLite.Builder {
    /**
     * The builder starts from the default instance, which build() begins from before any edits.
     */
    public ProtoSettingsBuilder(ProtoSettings defaultInstance) {
        super(defaultInstance);
    }
}
