package app.core;

/**
 * Adds no members of its own beyond those inherited from CallableBase.
 */
public interface CollectionSource extends CallableBase {
}
