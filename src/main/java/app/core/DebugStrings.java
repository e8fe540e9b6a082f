/*
 * Returns the hexadecimal identity address kotlinx.coroutines prints for an object in its debug
 * names.
 */
package app.core;

import kotlinx.coroutines.DebugStringsKt;

/** kotlinx.coroutines' debug strings. */
public final class DebugStrings {
    public static String hexAddress(Object value) {
        return DebugStringsKt.getHexAddress(value);
    }
}
