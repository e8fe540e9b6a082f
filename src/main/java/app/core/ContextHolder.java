/*
 * Abstract BaseItemHolder subclass that declares no members of its own.
 */
package app.core;

public abstract class ContextHolder extends BaseItemHolder {
}
