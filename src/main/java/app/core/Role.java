// The app's tabs, in the order of the tab frame's branches (UiStateAction kind 0): Chat, Calendar, Notes, Shop, Settings.
package app.core;

import java.util.HashMap;
import java.util.Map;

public enum Role {
    Chat("Чат"), Calendar("Календарь"), Notes("Заметки"), Shop("Магазин"), Settings("Настройки");

    /**
     * Both lookups follow declaration order, so reordering the constants changes each tab's
     * position and its key.
     */
    public static final EnumEntryList entries = new EnumEntryList(values());
    /** The tabs by TabNavigator.currentKey (the ordinal). */
    public static final Map<Object, Role> BY_KEY = new HashMap<>();

    static {
        // The keys are boxed Integers from ordinal, so a lookup must pass an Integer, and a Long
        // of the same number finds nothing.
        for (Role role : values()) BY_KEY.put(role.ordinal(), role);
    }

    public final String label;

    Role(String label) {
        this.label = label;
    }
}
