/*
 * Supplies a Config through its single getter.
 */
package app.core;

public interface ConfigProvider {
    Config getConfig();
}
