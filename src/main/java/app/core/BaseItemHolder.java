/*
 * Abstract subtype of AbstractWrapper that declares no members of its own.
 */
package app.core;

public abstract class BaseItemHolder extends AbstractWrapper {
}
