/*
 * Abstract base class with no members for subclasses to inherit.
 */
package app.core;

public abstract class BaseMarker {
}
