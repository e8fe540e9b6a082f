/*
 * Builds a PackageReference for the given owner class and passes it to ReflectionContainer's
 * constructor.
 */
package app.core;

import kotlin.jvm.internal.PackageReference;

/** Kotlin's PackageReference: the file class that owns a top-level callable. */
public final class PackageContainer extends ReflectionContainer {
    public PackageContainer(Class owner) {
        super(new PackageReference(owner, ""));
    }
}
