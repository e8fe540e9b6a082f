// Glance's GlanceAppWidgetManager companion: a receiver's key (providerKey) and its delegated properties (none in the copy).
package app.core;

import androidx.datastore.preferences.core.PreferencesKeys;

public final class PreferenceKeyFactory {
    public static final KeyType[] keyTypes = {};

    /**
     * Prefixes the receiver's name, so "Widget" gives the string key "provider:Widget", and equal
     * names give equal keys.
     */
    public static PreferenceKey forName(String receiver) {
        return new PreferenceKey(PreferencesKeys.stringKey("provider:" + receiver));
    }

    /**
     * Returns the same key as forName.
     */
    public static PreferenceKey keyFor(String receiver) {
        return forName(receiver);
    }
}
