// Kotlin's collection functions (CollectionUtils) under the name the files call the map helpers by.
package app.core;

public final class MapFactory extends CollectionUtils {
}
