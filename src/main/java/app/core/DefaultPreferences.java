/*
 * Provides one shared DefaultPreferences instance, created when the class loads.
 */
package app.core;

public final class DefaultPreferences extends SingletonBase {
    public static final DefaultPreferences INSTANCE = new DefaultPreferences();
}
