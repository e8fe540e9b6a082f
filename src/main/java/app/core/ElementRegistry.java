/*
 * Keeps registered elements in four parallel lists (names, callbacks, values, flags), where one
 * index across all four describes one element. A hash set of the same names is checked first so
 * that a name can be registered only once per registry.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashSet;

public final class ElementRegistry {
    public final String name;
    public final ArrayList names;
    public final HashSet registeredNames;
    public final ArrayList callbacks;
    public final ArrayList values;
    public final ArrayList flags;

    public ElementRegistry(String name) {
        this.name = name;
        this.names = new ArrayList();
        this.registeredNames = new HashSet();
        this.callbacks = new ArrayList();
        this.values = new ArrayList();
        this.flags = new ArrayList();
    }

    public static void register(ElementRegistry registry, String name, ElementDescriptor callback) {
        if (registry.registeredNames.contains(name)) {
            throw new IllegalArgumentException("Element with name '" + name + "' is already registered in " + registry.name);
        }
        registry.names.add(name);
        registry.registeredNames.add(name);
        registry.callbacks.add(callback);
        // Each new entry starts with the shared EmptyItems instance and a false flag, so all four
        // lists grow by one together and stay aligned by index.
        registry.values.add(EmptyItems.instance);
        registry.flags.add(false);
    }
}
