/*
 * Abstract base type that adds no members of its own to ContextHolder.
 */
package app.core;

public abstract class AbstractBoundedSet extends ContextHolder {
}
