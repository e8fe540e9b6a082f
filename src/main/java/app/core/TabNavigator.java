// The tab frame's current tab: one snapshot int state holding a Role ordinal (navigate writes it; currentRole and currentKey read it).
package app.core;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

public class TabNavigator {
    public final MutableIntState tab;

    public TabNavigator(int ordinal) {
        // An int snapshot state keeps the ordinal unboxed, and composables reading it recompose
        // when navigate changes it.
        tab = SnapshotIntStateKt.mutableIntStateOf(ordinal);
    }

    public void navigate(int ordinal) {
        // Any int is stored without a range check; writing the ordinal already held changes
        // nothing.
        tab.setIntValue(ordinal);
    }

    public int currentRole() {
        return tab.getIntValue();
    }

    /** The key Role.BY_KEY maps: the ordinal. */
    public Object currentKey() {
        // Boxed to an Integer, so equal ordinals give equal keys.
        return tab.getIntValue();
    }
}
