// DataStore's Preferences.Key under the name the preference copies use: two keys are equal when the real keys are.
package app.core;

import androidx.datastore.preferences.core.Preferences;

public final class PreferenceKey {
    public final Preferences.Key key;

    public PreferenceKey(Preferences.Key key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        // Two wrappers match whenever their wrapped keys are equal, so a fresh wrapper finds the
        // same map entry as the original; hashCode follows the same key to stay consistent.
        return other instanceof PreferenceKey && key.equals(((PreferenceKey) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
