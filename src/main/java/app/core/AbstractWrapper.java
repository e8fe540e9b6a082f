/*
 * Abstract subclass of AbstractBase that adds no members of its own.
 */
package app.core;

public abstract class AbstractWrapper extends AbstractBase {

}
