// Kotlin's KProperty under the name the Glance companion copy types its delegated properties by.
package app.core;

import kotlin.reflect.KProperty;

/**
 * Adds no members, so any KProperty that also declares it fits here.
 */
public interface KeyType extends KProperty {
}
