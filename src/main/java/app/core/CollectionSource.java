package app.core;

/**
 * Adds no members of its own beyond those inherited from Marker2.
 */
public interface CollectionSource extends Marker2 {
}
