// Kotlin's collection functions (CollectionUtils) under the name the files call the set helpers by.
package app.core;

public final class SetOps extends CollectionUtils {
}
