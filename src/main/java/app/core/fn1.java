// DataStore's MutablePreferences (the copy MutablePreferences) under its short name: a is the map, b the frozen flag, a(key, value) puts, b() gives the frozen copy.
package app.core;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class fn1 extends MutablePreferences {
    public final LinkedHashMap a;
    public final AtomicBoolean b;

    /**
     * Nothing new is stored: after super runs, a and b are the very map and flag the superclass
     * holds, so a write through either one changes this preferences object.
     */
    public fn1(LinkedHashMap values, boolean locked) {
        super(values, locked);
        this.a = this.values;
        this.b = this.locked;
    }

    /**
     * a is put under another name and adds no checks of its own.
     */
    public final void a(PreferenceKey key, Object value) {
        put(key, value);
    }

    public final MutablePreferences b() {
        return copy();
    }
}
