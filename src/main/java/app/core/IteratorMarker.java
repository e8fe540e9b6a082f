package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Kotlin's marker of a read-only collection type seen from Java. */
public interface IteratorMarker extends KMappedMarker {
}
