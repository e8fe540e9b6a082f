// Glance's GlanceAppWidgetManager keys for its receiver bookkeeping: the set of receiver names (providersKey), and the companion that makes a receiver's key.
package app.core;

import androidx.datastore.preferences.core.PreferencesKeys;

public final class PreferenceKeys {
    /**
     * One string-set key names the stored set of receiver names. receiverNames points to this same
     * instance, so both names read and write one entry.
     */
    public static final PreferenceKey namesKey = new PreferenceKey(PreferencesKeys.stringSetKey("list::Providers"));
    public static final PreferenceKey receiverNames = namesKey;
    public static final PreferenceKeyFactory keyFactory = new PreferenceKeyFactory();
}
